/*
 * Exercises selling on a till from end to end: goods picked from the grid, weighed and unbarcoded
 * goods, barcode scans, a hung cart, member pricing, and cash settlement with its receipt, shift
 * record and speech. Further tests cover line edits, spec member prices, a guide, remark and
 * whole-order discount, and the alternative layout. The big test runs its steps as named jobs that
 * share one cart in order, notes failures instead of stopping, and asserts them all at the end.
 * The helpers at the bottom find the resumed fragment on screen, type codes until they stick, and
 * tap recycler rows by adapter index.
 */
package com.zalsano.retail.view.fragment.shop

import android.speech.tts.TextToSpeech
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.mmkv.MMKV
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.room.DBHelper
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GuideBean
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.idleFor
import com.zalsano.retail.receiptsTo
import com.zalsano.retail.shownTexts
import com.zalsano.retail.tap
import com.zalsano.retail.view.type
import com.zalsano.retail.view.dialog.GuideDialog
import com.zalsano.retail.view.dialog.HangOrderDialog
import com.zalsano.retail.view.dialog.MemberLoginDialog
import com.zalsano.retail.view.dialog.NoCodeDialog
import com.zalsano.retail.view.dialog.NumberInputDialog
import com.zalsano.retail.view.dialog.OrderRemarkDialog
import com.zalsano.retail.view.dialog.ScaleGoodsDialog
import com.zalsano.retail.view.dialog.SettleDialog
import com.zalsano.retail.view.dialog.SingleDiscountDialog
import com.zalsano.retail.view.dialog.WholeDisDialog
import com.zalsano.retail.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import standin.NetPrinter
import standin.ScalePlate
import java.nio.charset.Charset

/** Selling from the start (cashier 1001, the cashier tab), and in the alternative layout without goods. */
@RunWith(RobolectricTestRunner::class)
class SellingTest {
    /**
     * These are failures noted by job name and reported together by the assertion that closes the
     * test.
     */
    private val failures = mutableListOf<String>()

    /** One job's steps; a failed check or an exception is noted and the next job still runs. */
    private fun job(name: String, block: () -> Unit) {
        // runCatching also catches the IllegalStateException of a failed expect, so one broken
        // step is printed and recorded while later jobs go on with whatever state it left.
        runCatching(block).onFailure { failures += "$name: $it"; it.printStackTrace() }
    }

    /**
     * check throws with the description as its message, and job turns that message into the
     * failure text.
     */
    private fun expect(what: String, ok: Boolean) = check(ok) { what }

    /**
     * The jobs run in the written order and depend on each other. The no-barcode job empties the
     * cart so the barcode job starts clean, the hang job expects the four lines that job left, and
     * the cash job settles the member-priced cart.
     */
    @Test
    fun sellInTheGoodsLayout() = NetPrinter(0).use { printer ->
        Till().use { till ->
            receiptsTo(printer)
            // In this layout the cart and the goods grid are on screen together.
            val cart = till.shown<CartFragment1>()
            val goods = till.shown<GoodsFragment>()
            // These are the view model's computed lines, or an empty list before any have been
            // posted.
            fun lines() = cart.cartViewModel.calEndCartData.value.orEmpty()
            // Lines are matched by prefix, so a name with extra text after it is still found;
            // first throws when no line matches.
            fun line(name: String) = lines().first { it.goodsName.startsWith(name) }
            fun scan(code: String) = cart.mViewBinding.searchView.scan(code)

            job("14 grid") {
                // The row is found by its adapter index, and tap scrolls to that index before
                // clicking.
                goods.mViewBinding.goodsRv.tap(goods.mViewBinding.goodsRv.indexOf<GoodsBean> { it.goodsName == "环保购物袋" })
                waitFor { lines().any { it.goodsName == "环保购物袋" } }
                goods.mViewBinding.goodsRv.tap(goods.mViewBinding.goodsRv.indexOf<GoodsBean> { it.goodsName == "散装熟食" })
                till.shown<NumberInputDialog>().mViewBinding.run {
                    // Goods without a fixed price ask for one, and the 8.8 typed here must become
                    // the line's retail price.
                    editEt.setText("8.8")
                    keyBoardView.findViewById<View>(R.id.keyConfirm).performClick()
                }
                expect("free price", waitFor { line("散装熟食") }.retailPrice == 8.8)
            }
            job("15 weighed") {
                // Scale type 1 is set before the plate is given 1.25, the weight the dialog is
                // then expected to show.
                MMKV.defaultMMKV().encode("electScaleType", 1)
                ScalePlate.put(1.25)
                // indexOfFirst gives -1 when no category has that name, which tap rejects with its
                // check.
                goods.mViewBinding.goodsKindRv.tap(goods.goodsCateAdapter.data.indexOfFirst { it.name == "水果" })
                val apples = goods.mViewBinding.goodsRv
                // The chosen category is expected to hold two goods before the apples row is
                // tapped.
                waitFor { apples.adapter!!.itemCount == 2 }
                apples.tap(apples.indexOf<GoodsBean> { it.goodsName == "红富士苹果" })
                till.shown<ScaleGoodsDialog>().mViewBinding.run {
                    // The dialog shows the plate's 1.25 with three decimals once it has read it.
                    waitFor { widgetEt.text.toString() == "1.250" }
                    tap("确定")
                }
                expect("weight", waitFor { line("红富士苹果") }.goodsNum == 1.25)
            }
            job("16 no barcode") {
                goods.mViewBinding.noCodeGoodsBtn.performClick()
                till.shown<NoCodeDialog>().mViewBinding.run {
                    noCodeNameEt.setText("手工糕点")
                    noCodePriceEt.setText("6")
                    tap("确定")
                }
                expect("no-code line", waitFor { line("手工糕点") }.retailPrice == 6.0)
                goods.mViewBinding.noCodeGoodsBtn.performClick()
                till.shown<NoCodeDialog>().mViewBinding.run {
                    // The weight option makes the dialog fill the weight field, and the wait
                    // checks it reads the 1.25 still on the plate.
                    weightRb.performClick()
                    noCodeNameEt.setText("散装红枣")
                    noCodePriceEt.setText("18")
                    waitFor { noCodeWeightEt.text.toString().toDoubleOrNull() == 1.25 }
                    buttonGroup.findViewById<View>(R.id.leftBtn).performClick()
                }
                // The two no-barcode goods must stay separate lines: the weighed one at 1.25, and
                // the first still at quantity 1.
                expect("a line of its own", waitFor { line("散装红枣") }.goodsNum == 1.25 && line("手工糕点").goodsNum == 1.0)
                // Cancelling empties the cart and the plate is zeroed, so the barcode job starts
                // from nothing and no weight carries into it.
                cart.mViewBinding.orderCancelBtn.performClick()
                waitFor { lines().isEmpty() }
                ScalePlate.put(0.0)
            }
            job("13 barcodes") {
                // The same code scanned twice adds to one line rather than making two.
                scan("6900000000011"); scan("6900000000011")
                expect("plain, twice", waitFor { line("可乐330ml") }.goodsNum == 2.0)
                scan("6900000001017")
                expect("spec", waitFor { line("纯棉T恤(红色,大)") }.retailPrice == 49.0)
                // The 13-digit and 18-digit codes are expected to set the quantity themselves:
                // 1.25 for the apples, and 0.8 with a total of 5.2 for the bananas.
                scan("2010001012505")
                expect("13-digit weight", waitFor { line("红富士苹果") }.goodsNum == 1.25)
                scan("201000200800005201")
                val banana = waitFor { line("香蕉") }
                expect("18-digit price", banana.goodsNum == 0.8 && banana.totalPrice == 5.2)
                // The halted goods and the unknown code only raise prompts and add no line, so the
                // total still covers the four lines above.
                scan("6900000000103")
                expect("halted", waitFor { "此商品已停售" in shownTexts() })
                scan("6900000009999")
                expect("unknown", waitFor { "没有检索到商品" in shownTexts() })
                // 77.20 is what those four lines come to before any member logs in.
                expect("cart total", waitFor { cart.mViewBinding.amountTv.text.toString() == "77.20" })
            }
            job("20 hang") {
                // The first press hangs the cart and clears it, and the second press, on the empty
                // cart, opens the list of hung orders.
                cart.mViewBinding.orderHangBtn.performClick()
                waitFor { lines().isEmpty() }
                cart.mViewBinding.orderHangBtn.performClick()
                till.shown<HangOrderDialog>().mViewBinding.run {
                    // Row 0 is the one order hung in this test, and taking it back must restore
                    // all four lines.
                    hangRv.tap(0)
                    tap("取单")
                }
                expect("restored", waitFor { lines().size == 4 })
            }
            job("18 member") {
                // Logging in reprices the cart, so the two colas must come to 6.3 at the member
                // price.
                logInMember(till, cart)
                expect("member name", waitFor { cart.mViewBinding.memberNameTv.text.toString() == "李强" })
                expect("member price", waitFor { line("可乐330ml").totalPrice == 6.3 })
            }
            job("23 cash") {
                cart.mViewBinding.settleBtn.performClick()
                val settle = till.shown<SettleDialog>()
                settle.mViewBinding.cashPayBtn.performClick()
                val cash = till.shown<CashPayFragment>()
                // The amount is read as BigDecimal so the comparison and the rounding below are
                // exact.
                fun outstanding() = settle.mViewBinding.outstandingAmountTv.text.toString().toBigDecimal()
                val total = outstanding()
                cash.mViewBinding.amountTv.setText("10")
                cash.mViewBinding.keyBoardView.findViewById<View>(R.id.keyConfirm).performClick()
                // This waits until the 10 paid shows in the outstanding amount, which is then the
                // rest still due.
                val due = waitFor { outstanding().takeIf { it < total } }
                // The rest is rounded up to a whole multiple of 10, as notes would be handed over.
                // For example, 60.00 gives 60 and 61.20 gives 70, so any change stays under 10.
                cash.mViewBinding.amountTv.setText(due.divide(10.toBigDecimal(), 0, java.math.RoundingMode.UP).times(10.toBigDecimal()).toPlainString())
                cash.mViewBinding.keyBoardView.findViewById<View>(R.id.keyConfirm).performClick()
            }
            job("26 finish") {
                val orderNo = waitFor { till.server.state.orders.keys.firstOrNull() }
                // The shift record is read from the database on the IO dispatcher while the test
                // blocks. It must show one sale with 70.0 taken in cash.
                val shift = runBlocking(Dispatchers.IO) { DBHelper.getDB().shiftDao().query("501") }
                expect("shift totals", shift?.salesNum == 1 && shift.cashAmount?.toDouble() == 70.0)
                // The drawer command and the receipt are both looked for in this one GBK-decoded
                // stream from the printer.
                val text = String(printer.received(2, 10_000), Charset.forName("GBK"))
                expect("drawer opened", "\u001bp" in text)
                expect("receipt", "可乐330ml" in text && "应收                      70.00" in text)
                // The backend copy of the order must show the same 70.0 received.
                expect("synced", till.server.state.orders[orderNo]!!.get("amountReceived").asDouble == 70.0)
                expect("cart emptied", waitFor { lines().isEmpty() })
                // Speech runs only after its engine reports success, so onInit is called on the
                // shadow before the spoken amount is checked.
                val tts = waitFor { ShadowTextToSpeech.getLastTextToSpeechInstance() }
                shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
                expect("spoken", shadowOf(tts).lastSpokenText.contains("70.0"))
            }
        }
        // All job failures are listed at once, and an empty list means every job passed.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** A cart line's plus and minus, line discount within the lowest price, gift, remove. */
    @Test
    fun changeCartLines(): Unit = till { till ->
        val cart = till.shown<CartFragment1>()
        val rv = cart.mViewBinding.cartRv
        // This returns null once the line is gone, which the removal check at the end relies on.
        fun line(name: String) = cart.cartViewModel.calEndCartData.value.orEmpty().firstOrNull { it.goodsName.startsWith(name) }
        fun index(name: String) = rv.indexOf<CartGoodsBean> { it.goodsName.startsWith(name) }
        // The row is scrolled into view first, because a row off screen has no view holder whose
        // buttons can be clicked.
        fun row(name: String) = index(name).let { i -> rv.scrollToPosition(i); waitFor { rv.findViewHolderForAdapterPosition(i) }.itemView }
        val scan = { code: String -> cart.mViewBinding.searchView.scan(code) }
        scan("6900000000011")
        row("可乐330ml").findViewById<View>(R.id.plusBtn).performClick()
        waitFor { line("可乐330ml")?.goodsNum == 2.0 }
        row("可乐330ml").findViewById<View>(R.id.reduceBtn).performClick()
        waitFor { line("可乐330ml")?.goodsNum == 1.0 }
        scan("6900000000066")
        rv.tap(index("洗发水400ml"))
        till.shown<SingleDiscountDialog>().mViewBinding.run {
            // A rate of 50 must be refused with the lowest-price prompt, and 80 then goes through.
            discountEt.type("50")
            idleFor(300)
            keyBoard.findViewById<View>(R.id.keyConfirmBtn).performClick()
            waitFor { shownTexts().any { it.startsWith("折后价不能低于最低零售价") } }
            discountEt.type("80")
            idleFor(300)
            keyBoard.findViewById<View>(R.id.keyConfirmBtn).performClick()
        }
        // 39.00 at 80 percent gives 31.20.
        waitFor { line("洗发水400ml")?.totalPrice == 31.2 }
        scan("6900000000042")
        rv.tap(index("牛奶巧克力"))
        // The gift key turns the line into one given unit at a total of 0.
        till.shown<SingleDiscountDialog>().mViewBinding.keyBoard.findViewById<View>(R.id.keyGiveBtn).performClick()
        waitFor { line("牛奶巧克力")?.let { it.giveNum == 1.0 && it.totalPrice == 0.0 } }
        rv.tap(index("可乐330ml"))
        till.shown<SingleDiscountDialog>().mViewBinding.disDelBtn.performClick()
        // Removing the cola leaves the discounted shampoo at 31.20 and the free chocolate at 0, so
        // the cart shows 31.20.
        waitFor { line("可乐330ml") == null && cart.mViewBinding.amountTv.text.toString() == "31.20" }
        assertEquals(1.0, line("牛奶巧克力")?.giveNum) // the gift stays
    }

    /** The member 李强 is found by phone and logged in on the cart. */
    private fun logInMember(till: Till, cart: CartFragment1) {
        // The confirm button is pressed only once the search has filled in the member's name.
        cart.mViewBinding.memberLoginBtn.performClick()
        till.shown<MemberLoginDialog>().mViewBinding.run {
            memberAccountEt.setText("13900139002")
            searchBtn.performClick()
            waitFor { memberNameTv.text.toString() == "李强" }
            buttonGroup.findViewById<View>(R.id.rightBtn).performClick()
        }
    }

    /** A member category priced at the goods' member prices: a spec takes its own member price. */
    @Test
    fun aMemberPaysTheMemberPriceOfASpec(): Unit = till { till ->
        synchronized(till.server.state) { till.server.state.merchants[0].list("memberTypes")[1].asJsonObject.addProperty("discountType", 30) }
        // The member category was given discount type 30 above, before the till loads members, so
        // its pricing uses the goods' member prices.
        val cart = till.shown<CartFragment1>()
        fun line(name: String) = cart.cartViewModel.calEndCartData.value.orEmpty().first { it.goodsName.startsWith(name) }
        cart.mViewBinding.searchView.scan("6900000001017")
        cart.mViewBinding.searchView.scan("6900000000011")
        logInMember(till, cart)
        // After login, cola must drop to 3.2 and the T-shirt spec from its scanned 49 to its own
        // member price of 45.
        waitFor { line("可乐330ml").totalPrice == 3.2 } // the cart is priced for the member
        assertEquals(45.0, line("纯棉T恤(红色,大)").totalPrice)
    }

    /** The shop assistant, a remark and a whole-order discount within the cashier's limit reach the synced order. */
    @Test
    fun settleWithGuideRemarkAndDiscount(): Unit = till { till ->
        val cart = till.shown<CartFragment1>()
        cart.mViewBinding.searchView.scan("6900000000066")
        // The test waits for the single line before settling, so the dialog opens with it in
        // place.
        waitFor { cart.cartViewModel.calEndCartData.value?.size == 1 }
        cart.mViewBinding.settleBtn.performClick()
        val settle = till.shown<SettleDialog>()
        settle.mViewBinding.guideLayout.performClick()
        till.shown<GuideDialog>().mViewBinding.run {
            // The guide's index is looked up by name and retried until the spinner's list holds
            // that guide.
            guideSp.setSelection(waitFor { (0 until guideSp.adapter.count).firstOrNull { (guideSp.adapter.getItem(it) as GuideBean).name == "王导购" } })
            buttonGroup.findViewById<View>(R.id.rightBtn).performClick()
        }
        waitFor { settle.mViewBinding.guideNameTv.text.toString() == "王导购" }
        settle.mViewBinding.remarkBtn.performClick()
        till.shown<OrderRemarkDialog>().mViewBinding.run {
            remarkEt.setText("少冰")
            buttonGroup.findViewById<View>(R.id.rightBtn).performClick()
        }
        settle.mViewBinding.wholeDisBtn.performClick()
        till.shown<WholeDisDialog>().mViewBinding.run {
            // A rate of 40 is below the 5.0 floor and must bring the prompt; 90 then applies.
            disRateEt.type("40")
            keyBoard.findViewById<View>(R.id.keyConfirm).performClick()
            waitFor { "整单折扣不可低于 5.0折" in shownTexts() }
            disRateEt.type("90")
            idleFor(300)
            keyBoard.findViewById<View>(R.id.keyConfirm).performClick()
        }
        // 39.00 at 90%, rounded by the cashier's CASH_DIGITS
        waitFor { settle.mViewBinding.outstandingAmountTv.text.toString().toDouble() in 35.0..35.1 }
        settle.mViewBinding.cashPayBtn.performClick()
        till.shown<CashPayFragment>().mViewBinding.run {
            // 40 in cash covers the roughly 35 due.
            amountTv.setText("40")
            keyBoardView.findViewById<View>(R.id.keyConfirm).performClick()
        }
        val order = waitFor { till.server.state.orders.values.firstOrNull() }
        // The guide and the remark must both reach the synced order under these keys.
        assertEquals(listOf("王导购", "少冰"), listOf("guideName", "remarks").map { order.get(it)?.asString })
    }

    /** The layout without goods (SETTLE_UI 2): promotion and stock of the scanned goods, cash, the last order. */
    @Test
    fun sellInTheLayoutWithoutGoods(): Unit = NetPrinter(0).use { printer ->
        MMKV.defaultMMKV().encode("SETTLE_UI", 2)
        // The layout setting is written before the Till is created, and this layout is expected to
        // show SalesNoGoodsFragment with CartFragment2.
        Till().use { till ->
            receiptsTo(printer)
            val sales = till.shown<SalesNoGoodsFragment>()
            val cart = till.shown<CartFragment2>()
            // Four scans of one code must stack into a single line of 4, with the order amount at
            // 25.00.
            repeat(4) { cart.mViewBinding.searchView.scan("6900000000035") }
            waitFor { cart.cartViewModel.calEndCartData.value?.firstOrNull()?.goodsNum == 4.0 }
            waitFor { sales.mViewBinding.orderAmountTv.text.toString() == "25.00" }
            // The promotion tip, like the last-order figures below, is printed, not asserted.
            println("TIP " + waitFor { sales.mViewBinding.activeTipTv.text.takeIf { it.isNotEmpty() } })
            sales.mViewBinding.inventoryViewTv.performClick()
            // Clicking the stock view must show 60 for the scanned goods.
            waitFor { sales.mViewBinding.inventoryViewTv.text.toString() == "60" }
            sales.mViewBinding.settleBtn.performClick()
            till.shown<SettleDialog>().mViewBinding.cashPayBtn.performClick()
            till.shown<CashPayFragment>().mViewBinding.run {
                // 30 in cash covers the 25.00 due.
                amountTv.setText("30")
                keyBoardView.findViewById<View>(R.id.keyConfirm).performClick()
            }
            val orderNo = waitFor { till.server.state.orders.keys.firstOrNull() }
            // The last-order number on the cart must match the order the backend received.
            waitFor { cart.mViewBinding.lastOrderNoTv.text.toString() == "单号: $orderNo" }
            println("LAST " + cart.mViewBinding.lastOrderAmountTv.text + " " + cart.mViewBinding.lastOrderChangeTv.text)
        }
    }
}

/**
 * This lists every fragment together with all its nested child fragments, depth first, each parent
 * before its children.
 */
private fun all(f: List<Fragment>): List<Fragment> = f.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

/** The newest fragment of this class on screen. */
internal inline fun <reified T : Fragment> Till.shown(): T =
    waitFor { all(main.supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull { it.isResumed } }

/** Types or scans a code into the search field (the field takes one code a second); the cart clears the field whenever its lines change, so the code is typed again until it stays. */
internal fun EditText.scan(code: String) {
    // Each try types the code, idles 500 ms, and succeeds only if the field still holds it.
    waitFor { setText(code); idleFor(500); text.toString() == code }
    onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    // The 1.1 s idle after submitting keeps scans made one after another from falling in the same
    // second.
    idleFor(1100)
}

internal fun RecyclerView.tap(position: Int) {
    // A negative position, such as -1 from indexOfFirst when nothing matches, fails here with the
    // message rather than at the scroll.
    check(position >= 0) { "no such row" }
    scrollToPosition(position)
    // A view holder exists only after the scroll has laid the row out, hence the wait.
    waitFor { findViewHolderForAdapterPosition(position) }.itemView.performClick()
    idleFor(300)
}

/**
 * The adapter is cast to a BaseQuickAdapter of T without a check. The lookup is retried until a
 * match exists, so indexOf never returns -1.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> RecyclerView.indexOf(match: (T) -> Boolean): Int =
    waitFor { (adapter as BaseQuickAdapter<T, *>).data.indexOfFirst(match).takeIf { it >= 0 } }
