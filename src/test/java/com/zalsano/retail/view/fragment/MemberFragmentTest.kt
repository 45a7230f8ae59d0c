package com.zalsano.retail.view.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tencent.mmkv.MMKV
import com.zalsano.backend.BackendState
import com.zalsano.backend.str
import com.zalsano.general.model.ReceiptBean
import com.zalsano.general.room.DBHelper
import com.zalsano.general.utils.printer.Printer
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.idle
import com.zalsano.retail.idleFor
import com.zalsano.retail.receiptsTo
import com.zalsano.retail.shownTexts
import com.zalsano.retail.view.type
import com.zalsano.retail.view.dialog.AddMemberDialog
import com.zalsano.retail.view.dialog.IntegralExchangeDialog
import com.zalsano.retail.view.dialog.MemberBuyDialog
import com.zalsano.retail.view.dialog.MemberLoginDialog
import com.zalsano.retail.view.dialog.MemberRechargeDialog
import com.zalsano.retail.view.dialog.MemberRefundDialog
import com.zalsano.retail.view.dialog.PayCodeDialog
import com.zalsano.retail.view.fragment.shop.CartFragment1
import com.zalsano.retail.view.fragment.shop.PAY_CODE
import com.zalsano.retail.view.fragment.shop.click
import com.zalsano.retail.view.fragment.shop.find
import com.zalsano.retail.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.NetPrinter
import java.nio.charset.Charset

/** The member panel and its dialogs, from the cashier's member login, against the backend stand-in's seeded members. */
@RunWith(RobolectricTestRunner::class)
class MemberFragmentTest {
    @Test
    fun panelShowsTheMemberFoundByCardNo() = Till().use { till ->
        val panel = openPanel(till, "880001").mViewBinding
        assertEquals("王芳", panel.nameTv.text.toString())
        assertEquals("138 **** 8001", panel.phoneNumTv.text.toString())
        assertEquals("220.00", panel.balanceTv.text.toString())
        assertEquals("500", panel.integralTv.text.toString())
        assertEquals("普通会员", panel.memberLevelTv.text.toString())
    }

    @Test
    fun addMemberRefusesEmptyNameWrongPhoneAndAPhoneInUse() = Till().use { till ->
        val login = memberLogin(till)
        login.mViewBinding.registerBtn.performClick()
        // The type spinner loads asynchronously, so saves start only once it holds a selection.
        val add = find<AddMemberDialog>(login).also { waitFor { it.mViewBinding.memberTypeSp.selectedItem } }
        // Each attempt sets both fields, confirms, waits for the expected message, and lets 2.1 s
        // pass before the next attempt.
        fun save(name: String, phone: String, refusal: String) = add.mViewBinding.run {
            memberNameEt.setText(name)
            memberPhoneEt.setText(phone)
            click("确定")
            shows(refusal)
            idleFor(2100)
        }
        save("", "13700137003", add.getString(R.string.enter_complete_info))
        save("赵六", "1370013700", add.getString(R.string.wrong_phone_number))
        save("赵六", "13800138001", "该手机号已是会员")
        // None of the three refused attempts got an insert request answered with 200, since each
        // logged request line carries its status after the arrow.
        assertTrue(till.requests.none { "/member/insert" in it && "-> 200" in it })
        save("赵六", "13700137003", add.getString(R.string.add_success))
        // The new member gets id 3. Its password is stored as the MD5 of the phone's last six
        // digits, 137003.
        val added = member(till, "3")
        assertEquals("13700137003", added.str("phone"))
        assertEquals(BackendState.md5("137003"), added.str("password"))
    }

    @Test
    fun editFromThePanelSavesAndShowsTheNewName() = Till().use { till ->
        val panel = openPanel(till, "13800138001")
        panel.mViewBinding.updateInfoBtn.performClick()
        // Editing opens the same AddMemberDialog, and a filled phone field shows that the member's
        // data has loaded.
        val edit = find<AddMemberDialog>(panel).also { waitFor { it.mViewBinding.memberPhoneEt.text.isNotEmpty() } }
        edit.mViewBinding.memberNameEt.setText("王芳芳")
        click("保存")
        waitFor { panel.mViewBinding.nameTv.text.toString() == "王芳芳" }
        assertEquals("13800138001", member(till, "1").str("phone"))
    }

    @Test
    fun scanRechargeWaitsForTheCustomerThenCreditsBalanceGiftAndShift() = Till().use { till ->
        till.server.state.topUpGateway.customersConfirm = true
        val panel = openPanel(till, "13800138001")
        panel.mViewBinding.rechargeBtn.performClick()
        // The test waits for both recharge schemes to load before the amount is typed.
        val recharge = find<MemberRechargeDialog>(panel).also { waitFor { it.mViewBinding.rechargeProgramRv.adapter!!.itemCount == 2 } }
        recharge.mViewBinding.dianPayRb.performClick()
        // typed into the field as a person does, so that the scheme of 500 is chosen
        recharge.mViewBinding.rechargeAmountEt.type("500")
        click(recharge.mViewBinding.buttonGroup, right = true)
        payCode(recharge)
        // Balance 220.00 plus 580.00 credited for the 500 typed gives 800.00, and 580 is also the
        // shift amount checked below.
        waitFor { panel.mViewBinding.balanceTv.text.toString() == "800.00" }
        assertTrue(till.requests.any { "/topUp" in it } && till.requests.any { "/order/update/V_0.0.1" in it })
        // The recharge raises the member's points from 500 to 1100.
        assertEquals("1100", member(till, "1").str("usableIntegral"))
        // The query runs on the IO dispatcher, because Room by default refuses queries on the main
        // thread. The shift row is keyed by the cashier id kept in MMKV.
        val shift = runBlocking(Dispatchers.IO) { DBHelper.getDB().shiftDao().query(MMKV.defaultMMKV().decodeString("cashierId")!!)!! }
        assertEquals(1, shift.rechargeNum)
        // The shift counts the 580 credited, not the 500 paid.
        assertEquals(580.0, shift.rechargeAmount!!.toDouble(), 0.001)
    }

    @Test
    fun refundOfARechargeRecordLowersTheBalanceAndNoMoreThanItHolds() = Till().use { till ->
        val panel = openPanel(till, "13800138001")
        panel.mViewBinding.refundBtn.performClick()
        val refund = find<MemberRefundDialog>(panel)
        val row = waitFor { refund.mViewBinding.recordRv.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals("C20260105100000001", row.findViewById<TextView>(R.id.orderNoTv).text.toString())
        row.findViewById<View>(R.id.checkBtn).performClick()
        // 300 is more than is left on the record, so the dialog refuses it.
        refund.mViewBinding.refundAmountEt.setText("300")
        click(refund.mViewBinding.refundBtnGroup, right = true)
        shows("退款金额不能大于剩余金额")
        idleFor(2100)
        refund.mViewBinding.refundAmountEt.setText("50")
        refund.mViewBinding.refundGiveAmountEt.setText("5")
        click(refund.mViewBinding.refundBtnGroup, right = true)
        // 220.00 − 50 refunded − 5 of gift = 165.00.
        waitFor { panel.mViewBinding.balanceTv.text.toString() == "165.00" }
        // single() also shows that the refused 300 sent no refund request.
        assertTrue(till.requests.single { "/recharge/refund" in it }.contains("C20260105100000001"))
    }

    @Test
    fun pointsExchangeDeductsPointsAndStockAndPrintsAReceipt() = NetPrinter(0).use { printer ->
        Till().use { till ->
            MMKV.defaultMMKV().encode("receipt", ReceiptBean(type = 2, ip = "127.0.0.1"))
            Printer.port = printer.port()
            val panel = openPanel(till, "13800138001")
            panel.mViewBinding.exchangeBtn.performClick()
            val exchange = find<IntegralExchangeDialog>(panel)
            val row = waitFor { exchange.mViewBinding.goodsRv.findViewHolderForAdapterPosition(0) }.itemView
            // The quantity is set straight on the row's text. Two gifts take points from 500 to
            // 300 and stock from 50 to 48.
            row.findViewById<TextView>(R.id.exchangeNumTv).text = "2"
            click(exchange.mViewBinding.buttonGroup, right = true)
            click("确定")
            waitFor { panel.mViewBinding.integralTv.text.toString() == "300" }
            assertEquals("48", till.server.state.merchants[0].list("integralGifts")[0].asJsonObject.str("startQuantity"))
            assertTrue(String(printer.received(1, 10_000), Charset.forName("GBK")).contains("环保购物袋"))
        }
    }

    @Test
    fun pointsExchangeTheBackendRefusesPrintsNoReceipt() = NetPrinter(0).use { printer ->
        Till().use { till ->
            receiptsTo(printer)
            val panel = openPanel(till, "13800138001")
            panel.mViewBinding.exchangeBtn.performClick()
            val exchange = find<IntegralExchangeDialog>(panel)
            val row = waitFor { exchange.mViewBinding.goodsRv.findViewHolderForAdapterPosition(0) }.itemView
            // the stock runs low at another till after the list was shown
            till.server.state.merchants[0].list("integralGifts")[0].asJsonObject.addProperty("startQuantity", 1)
            row.findViewById<TextView>(R.id.exchangeNumTv).text = "2"
            click(exchange.mViewBinding.buttonGroup, right = true)
            click("确定")
            shows("环保购物袋 库存不足")
            // the drawer's kick, queued after the refusal, is the first job the printer gets
            till.main.mViewBinding.cashBox.performClick()
            assertArrayEquals(byteArrayOf(0x1B, 0x70, 0, 25, 250.toByte()), printer.received(1, 10_000))
        }
    }

    @Test
    fun plusBoughtByScanCodeIsQueriedUntilPaid() = Till().use { till ->
        till.server.state.topUpGateway.customersConfirm = true
        val panel = openPanel(till, "13900139002")
        panel.mViewBinding.upgradePlusBtn.performClick()
        // There are three plus schemes, and the row at index 1 is priced at 199.00.
        val buy = find<MemberBuyDialog>(panel).also { waitFor { it.mViewBinding.plusSchemeRv.adapter!!.itemCount == 3 } }
        waitFor { buy.mViewBinding.plusSchemeRv.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        assertEquals("199.00", buy.mViewBinding.AmountTv.text.toString())
        click(buy.mViewBinding.memberBuyBtnGroup, right = false)
        payCode(buy)
        shows(buy.getString(R.string.pay_success))
        // The order is queried until it is paid and then updated, and the member gets a plus end
        // date.
        assertTrue(till.requests.any { "/order/query/V_0.0.2" in it } && till.requests.any { "/order/update/V_0.0.1" in it })
        assertTrue(member(till, "2").str("plusEndDttm") != null)
    }
}

/** Opens the cart's member login. */
internal fun memberLogin(till: Till): MemberLoginDialog {
    // Waits for the cart fragment to be added to the main activity before tapping its login
    // button.
    val cart = waitFor { find(till.main.supportFragmentManager, CartFragment1::class.java) }
    cart.mViewBinding.memberLoginBtn.performClick()
    return find<MemberLoginDialog>(cart)
}

/** Scans a WeChat pay code into the pay-code dialog that the given dialog opened. */
internal fun payCode(parent: Fragment) {
    // The pay-code dialog is found as a child of the dialog that opened it.
    val dialog = find<PayCodeDialog>(parent)
    dialog.mViewBinding.payCodeEt.setText(PAY_CODE)
    click(dialog.mViewBinding.payCodeBtnGroup, right = true)
}

internal fun member(till: Till, id: String) = com.zalsano.backend.member(till.server.state.merchants[0], id)

/** Logs in the member by phone or card no. from the cart's member login, and opens the member panel. */
internal fun openPanel(till: Till, key: String): MemberFragment {
    val login = memberLogin(till)
    // The login dialog is a child of the cart, and the cart holds the member layer that is shown
    // after login.
    val cart = login.parentFragment as CartFragment1
    login.mViewBinding.memberAccountEt.setText(key)
    login.mViewBinding.searchBtn.performClick()
    // Confirms only once the search has filled in the member's name.
    waitFor { login.mViewBinding.memberNameTv.text.isNotEmpty() }
    click(login.mViewBinding.buttonGroup, right = true)
    waitFor { cart.mViewBinding.memberLayer.isShown }
    cart.mViewBinding.memberLayer.performClick()
    // Returns once the panel is visible and shows the name, so callers can read its texts straight
    // away.
    return waitFor { find(till.main.supportFragmentManager, MemberFragment::class.java)?.takeIf { it.isVisible && it.mViewBinding.nameTv.text.isNotEmpty() } }
}

/**
 * Clicks the group's right or left button by id and then idles, so that the click's posted work
 * runs before the caller goes on.
 */
internal fun click(group: ButtonGroup, right: Boolean) {
    group.findViewById<View>(if (right) R.id.rightBtn else R.id.leftBtn).performClick()
    idle()
}

/**
 * Waits until some text on screen contains the given text, so a partial match is enough.
 */
internal fun shows(text: String) = waitFor { shownTexts().any { text in it } }
