/*
 * Drives the online tab of a Robolectric-started till through mall and take-out orders, and checks
 * each step against the test server's JSON state and a printer object that collects receipts.
 * Helpers find list rows by their visible text, dialogs by fragment tag and popups by window. Each
 * step waits for the screen to show an expected text before the next tap. Every test opens the tab
 * through online() first. accept() must run before a mall order's button offers delivery, and
 * receiptsTo must point receipts at the printer before anything is printed.
 */
package com.zalsano.retail.view.fragment

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalsano.backend.str
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentOnlineDetailBinding
import com.zalsano.retail.Till
import com.zalsano.retail.idle
import com.zalsano.retail.receiptsTo
import com.zalsano.retail.tap
import com.zalsano.retail.view.dialog.DeliveryDialog
import com.zalsano.retail.view.dialog.OnlineRefundDialog
import com.zalsano.retail.view.dialog.PickupCodeDialog
import com.zalsano.retail.view.dialog.ReasonDialog
import com.zalsano.retail.view.fragment.detail.OnlineDetailFragment
import com.zalsano.retail.view.fragment.detail.TakeOutDetailFragment
import com.zalsano.retail.view.fragment.order.MallFragment
import com.zalsano.retail.view.fragment.order.TakeOutFragment
import com.zalsano.retail.viewmodel.OnlineViewModel
import com.zalsano.retail.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.NetPrinter
import java.nio.charset.Charset

/** The online tab: mall orders (accept, cancel, refund, pickup, print), a courier for one, take-out orders. */
@RunWith(RobolectricTestRunner::class)
class OnlineFragmentTest {
    /**
     * Clicks the online radio button and returns the fragment in main_frame once it is an
     * OnlineFragment; the cast throws while another fragment, or none, is there.
     */
    private fun Till.online(): OnlineFragment {
        main.mViewBinding.onlineRb.performClick()
        return waitFor { main.supportFragmentManager.findFragmentById(R.id.main_frame) as OnlineFragment }
    }

    /**
     * Looks the order up by orderNo in the first merchant's mallOrders array of the server state;
     * first() throws if no order has that number, so a missing order fails the test instead of
     * yielding null.
     */
    private fun Till.mallOrder(no: String) = server.state.merchants[0].list("mallOrders").map { it.asJsonObject }.first { it.str("orderNo") == no }

    /**
     * single() requires exactly one detail fragment among the online tab's children, so a second
     * attached copy fails the test.
     */
    private fun OnlineFragment.detail() = childFragmentManager.fragments.filterIsInstance<OnlineDetailFragment>().single()

    /** Taps the list row that shows the text, once the list holds it. */
    private fun tapRow(list: RecyclerView, text: String) =
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.find { v -> texts(v).any { text in it } } }!!.performClick()

    /**
     * Collects the text of every TextView under the view, depth first. TextView is tested before
     * ViewGroup, and any other kind of view adds nothing, so images never match a search.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view of that id in the topmost window (a popup) holding one. */
    private fun <T : View> popupView(id: Int): T = waitFor<T> {
        // windowViews lists the root views of all windows in the order they were added, so
        // reversing it looks at the topmost window first. isShown passes over a matching view
        // whose window or parents are hidden.
        WindowManagerGlobal.getInstance().windowViews.reversed().firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf(View::isShown) }!!
    }

    /** Opens the mall order and accepts it: the order's button then offers delivery. */
    private fun accept(mall: MallFragment, detail: FragmentOnlineDetailBinding, no: String) {
        // tapRow searches only the rows laid out on screen, so the order must already be visible
        // in the list.
        tapRow(mall.mViewBinding.ordersRv, no)
        // The detail must show this order number and the accept text before the click; otherwise
        // the click could act on the order shown before.
        waitFor { no in detail.orderNoTv.text && detail.acceptOrderBtn.text == "接单" }.let { detail.acceptOrderBtn.performClick() }
        // A second view with the same text, shown after the button click, confirms the accept.
        tap("接单")
        // The accept is complete once the button switches to the delivery action; the courier test
        // starts from this state.
        waitFor { detail.acceptOrderBtn.text == "配送" }
    }

    /**
     * Reads the status the server stored, so each wait on it proves the request was handled, not
     * only that the screen changed.
     */
    private fun statusOf(no: String, till: Till) = till.mallOrder(no).get("reOrdersStatus").asInt

    @Test
    fun mallOrdersAreAcceptedCancelledRefundedPickedUpAndPrinted() {
        // use closes the printer and then the till, even when an assertion throws.
        Till().use { till ->
            NetPrinter(0).use { printer ->
                receiptsTo(printer)
                val online = till.online()
                val mall = online.childFragmentManager.fragments.filterIsInstance<MallFragment>().single()
                // The binding is taken once and reused: the same detail fragment shows whichever
                // order the list selects.
                val detail = online.detail().mViewBinding
                accept(mall, detail, "MO20261216001")
                // The accept must leave status 20 in the server's record.
                waitFor { statusOf("MO20261216001", till) == 20 }
                // cancelled with a reason from the list
                tap("整单取消")
                // An empty text is contained in every string, so this taps the first laid-out
                // reason row that holds any TextView.
                tapRow(popupView(R.id.reasonRv), "")
                tap("确定")
                // The cancel must move the stored status from 20 to 100.
                waitFor { statusOf("MO20261216001", till) == 100 }
                // a refund with the goods back to stock
                val stock = { till.server.state.merchants[0].list("goods")[5].asJsonObject.get("inventoryNum").asDouble }
                val before = stock()
                // after a change the list shows today's changes: the next orders are searched for
                mall.mViewBinding.orderSearchEt.setText("MO20261216002")
                tapRow(mall.mViewBinding.ordersRv, "MO20261216002")
                // For this order the same button offers a refund; it is clicked only once its text
                // says so.
                waitFor { detail.acceptOrderBtn.text == "退款" }.let { detail.acceptOrderBtn.performClick() }
                // The refund dialog belongs to the detail fragment's own fragment manager, not to
                // the online tab's.
                val refund = waitFor { online.detail().childFragmentManager.findFragmentByTag("线上退款") as OnlineRefundDialog }
                refund.mViewBinding.freightCb.isChecked = true
                tap("退款")
                waitFor { statusOf("MO20261216002", till) == 80 }
                // The refund puts one unit back: goods index 5 must read exactly one more than
                // before, allowing 0.001 for double rounding.
                assertEquals(before + 1, stock(), 0.001)
                // self-pickup: print, then the pickup completes it
                mall.mViewBinding.orderSearchEt.setText("MO20261216003")
                tapRow(mall.mViewBinding.ordersRv, "MO20261216003")
                // Both the pickup text and the goods name must be on screen, so the print below
                // works from a fully loaded detail.
                waitFor { detail.acceptOrderBtn.text == "自提" && texts(detail.goodsRv).contains("牛奶巧克力") }
                tap("打印")
                // The received bytes are decoded as GBK so the Chinese goods name can be matched.
                val ticket = String(printer.received(1, 10_000), Charset.forName("GBK"))
                // The regex needs the goods name followed, within 1 to 40 characters of any kind
                // (line breaks included), by the price 12.80, the quantity 1.0 and the total
                // 12.80, separated by spaces. This checks the column layout, with 12.80 × 1.0 =
                // 12.80.
                assertTrue(ticket.contains("MO20261216003") && Regex("牛奶巧克力[\\s\\S]{1,40}12.80 +1.0 +12.80").containsMatchIn(ticket))
                // After printing, the same button opens the pickup-code dialog.
                detail.acceptOrderBtn.performClick()
                waitFor { online.detail().childFragmentManager.findFragmentByTag("自提") as PickupCodeDialog }
                tap("确定")
                // Confirming the code must leave the order at status 50.
                waitFor { statusOf("MO20261216003", till) == 50 }
            }
        }
    }

    @Test
    fun aCourierIsBookedForAnAcceptedOrder() {
        Till().use { till ->
            val online = till.online()
            val mall = online.childFragmentManager.fragments.filterIsInstance<MallFragment>().single()
            val detail = online.detail().mViewBinding
            // After the accept, the button offers delivery, so the next click opens the
            // delivery-method dialog.
            accept(mall, detail, "MO20261216001")
            detail.acceptOrderBtn.performClick()
            val delivery = waitFor { online.detail().childFragmentManager.findFragmentByTag("配送方式") as DeliveryDialog }
            // The selection waits until the spinner holds its three entries, so index 1 exists.
            waitFor { delivery.mViewBinding.deliveryTypeSp.count == 3 }
            delivery.mViewBinding.deliveryTypeSp.setSelection(1, false) // Dada (the one-argument form's shadow tells the listener twice)
            // the dialog shows no quote: the order goes out once the view model holds it
            val quote = OnlineViewModel::class.java.getDeclaredField("dadaFee").apply { isAccessible = true }
            // The field is read from the main activity's OnlineViewModel until a quote is there,
            // and only then is the dialog confirmed.
            waitFor { quote.get(ViewModelProvider(till.main)[OnlineViewModel::class.java]) }
            delivery.mViewBinding.remarkEt.setText("轻放")
            tap("确定")
            // Status 30 shows that the courier booking reached the server.
            waitFor { statusOf("MO20261216001", till) == 30 }
            // 4.1 km from the store: 5.00 for 3 km, 1.00 for each km begun after, 0.50 insurance
            val courier = till.server.state.merchants[0].list("courierOrders").single().asJsonObject
            // 4.1 km is 1.1 km past the first 3, so two km are begun: 5.00 + 2 × 1.00 + 0.50 =
            // 7.50, stored as "7.5". The platform and the typed remark must be stored with it.
            assertEquals(listOf("DADA", "7.5", "轻放"), listOf("platform", "deliverFee", "remark").map { courier.str(it) })
        }
    }

    @Test
    fun takeOutOrdersAreCancelledWithAReasonRefundedAndPrinted() {
        Till().use { till ->
            val printer = NetPrinter(0)
            // Receipts go to this printer before the tab opens, so the print at the end reaches
            // it.
            receiptsTo(printer)
            val online = till.online()
            online.mViewBinding.takeOutRb.performClick()
            // Lets pending work run so the take-out list and detail fragments exist before they
            // are looked up.
            idle()
            val list = online.childFragmentManager.fragments.filterIsInstance<TakeOutFragment>().single().mViewBinding.ordersRv
            val detail = online.childFragmentManager.fragments.filterIsInstance<TakeOutDetailFragment>().single()
            // Each call looks the take-out order up in the server state anew, so it sees the state
            // left by the latest action.
            val takeOut = { no: String -> till.server.state.merchants[0].list("takeOutOrders").map { it.asJsonObject }.first { it.str("orderNo") == no } }
            tapRow(list, "TO20261216001")
            // The cancel button shows only once the selected order is loaded; it is clicked after
            // that.
            waitFor { detail.mViewBinding.cancelBtn.isShown }.let { detail.mViewBinding.cancelBtn.performClick() }
            // The reason dialog is found under its tag in the detail fragment's own fragment
            // manager.
            val reasons = waitFor { detail.childFragmentManager.findFragmentByTag("取消原因") as ReasonDialog }
            tapRow(reasons.mViewBinding.reasonRv, "店铺太忙")
            tap("确定")
            waitFor { detail.mViewBinding.orderStatusTv.text.contains("订单取消") }
            // The picked reason must reach the server unchanged.
            assertEquals("店铺太忙", takeOut("TO20261216001").str("cancelReason"))
            tapRow(list, "TO20261216002")
            // The second order offers an agree-to-refund button, which is waited for before the
            // click.
            waitFor { detail.mViewBinding.agreeBtn.isShown }.let { detail.mViewBinding.agreeBtn.performClick() }
            waitFor { detail.mViewBinding.orderStatusTv.text.contains("同意退款") }
            // After agreeing, the server must hold orderRefundStatus 3.
            assertEquals(3, takeOut("TO20261216002").get("orderRefundStatus").asInt)
            tap("打印")
            // Decoded as GBK, like the mall receipt.
            val ticket = String(printer.received(1, 10_000), Charset.forName("GBK"))
            assertTrue(ticket.contains("TO20261216002") && ticket.contains("薄荷牙膏120g"))
            // The ticket is passed as the message, so a failed match shows the whole receipt. One
            // or more spaces may separate the 优惠 label from 0.00.
            assertTrue(ticket, Regex("优惠 +0\\.00").containsMatchIn(ticket))
            printer.close()
        }
    }
}
