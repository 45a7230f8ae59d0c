package com.zalsano.retail.view.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.databinding.FragmentOrderDetailsBinding
import com.zalsano.retail.fragment
import com.zalsano.retail.receiptsTo
import com.zalsano.retail.sellForCash
import com.zalsano.retail.sellUnsynced
import com.zalsano.retail.shownTexts
import com.zalsano.retail.tap
import com.zalsano.retail.view.fragment.detail.DetailFragment
import com.zalsano.general.model.response.StaticTypeBean
import com.zalsano.retail.view.fragment.detail.RefundFragment
import com.zalsano.retail.view.fragment.shop.DianPayFragment
import com.zalsano.retail.view.fragment.shop.PAY_CODE
import com.zalsano.retail.view.fragment.shop.clickId
import com.zalsano.retail.view.fragment.shop.find
import com.zalsano.retail.view.fragment.shop.pay
import com.zalsano.retail.view.fragment.shop.payments
import com.zalsano.retail.view.fragment.shop.sell
import com.zalsano.retail.view.fragment.shop.settle
import com.zalsano.retail.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.NetPrinter
import java.nio.charset.Charset

/** The orders tab: the till's sales listed, opened, reprinted, refunded with the receipt; orders left on the till uploaded. */
@RunWith(RobolectricTestRunner::class)
class DetailsFragmentTest {
    @Test
    fun soldOrdersAreListedOpenedAndReprinted(): Unit = NetPrinter(0).use { printer ->
        Till().use { till ->
            val first = till.sellForCash("6900000000011", "6900000000011")
            val second = till.sellForCash("6900000000028")
            receiptsTo(printer)
            val detail = till.openOrder(first)
            // The later sale sits in row 0, above the earlier one.
            assertTrue(second in rowText(till.fragment<DetailsFragment>().mViewBinding.ordersRv, 0))
            waitFor { detail.goodsRv.adapter!!.itemCount == 1 }
            tap("打印")
            // the second sale's own receipt may still come in: wait for the reprint of the first
            val receipt = waitFor { String(printer.received(1, 10_000), Charset.forName("GBK")).takeIf { first in it } }
            // The regex allows any run of spaces between the label and the amount, because receipt
            // columns are padded with spaces.
            assertTrue(receipt, first in receipt && "可乐330ml" in receipt && Regex("合计 +7\\.00").containsMatchIn(receipt))
        }
    }

    @Test
    fun oneLineIsRefundedWithItsReceiptNoFurtherThanIsLeft(): Unit = NetPrinter(0).use { printer ->
        Till().use { till ->
            val sale = till.sellForCash("6900000000011", "6900000000011", "6900000000028")
            receiptsTo(printer)
            till.openOrder(sale)
            tap("退款")
            val lines = till.fragment<RefundFragment>().mViewBinding.goodsRv
            // The cola's row index is searched for by text rather than assumed.
            val cola = waitFor { (0 until lines.adapter!!.itemCount).firstOrNull { "可乐330ml" in rowText(lines, it) } }
            row(lines, cola).findViewById<View>(R.id.checkbox).performClick()
            row(lines, cola).findViewById<View>(R.id.plusBtn).performClick()
            // Checking the row sets the quantity to 1, and one plus brings it to 2.0, which is all
            // the colas sold.
            assertEquals("2.0", row(lines, cola).findViewById<TextView>(R.id.goodsNumTv).text.toString())
            row(lines, cola).findViewById<View>(R.id.reduceBtn).performClick()
            row(lines, cola).findViewById<View>(R.id.plusBtn).performClick() // both colas go back
            till.fragment<RefundFragment>().mViewBinding.refundBtn.performClick()
            tap("确定")
            // 7.00 is the two colas at 3.50 each, refunded in cash.
            waitFor { "现金支付：¥7.00" in shownTexts() }
            val receipt = waitFor { String(printer.received(1, 10_000), Charset.forName("GBK")).takeIf { "退款方式" in it } }
            // The refund line reads price, quantity and amount: 3.50 × 2.0 = 7.00.
            assertTrue(receipt, "退款方式" in receipt && "可乐330ml" in receipt && Regex("3\\.50 +2\\.0 +7\\.00").containsMatchIn(receipt))
            val rows = till.fragment<DetailsFragment>().mViewBinding.ordersRv
            // After the refund the list holds two rows, the sale and a return row.
            assertTrue(waitFor { rows.adapter!!.itemCount == 2 && (0..1).any { "退货" in rowText(rows, it) } })
        }
    }

    @Test
    fun anOrderLeftOnTheTillIsListedAndUploadedFromItsRow(): Unit = Till().use { till ->
        val sale = till.sellUnsynced("6900000000028")
        till.main.mViewBinding.detailsRb.performClick()
        val rows = till.fragment<DetailsFragment>().mViewBinding.ordersRv
        waitFor { rows.adapter!!.itemCount == 1 && sale in rowText(rows, 0) && "未上传" in rowText(rows, 0) }
        row(rows, 0).findViewById<View>(R.id.noUpdateStatusBtn).performClick()
        waitFor { rows.adapter!!.itemCount == 1 && "销售" in rowText(rows, 0) }
        // The check locks on the state object, as the other reads and writes of till.server.state
        // in these tests do.
        assertTrue(synchronized(till.server.state) { sale in till.server.state.orders })
    }

    @Test
    fun anOrderWhosePaymentIsUnknownIsListedCheckedAndDeleted(): Unit = Till().use { till ->
        find<DianPayFragment>(till.sell("6900000000011").settle()).pay(PAY_CODE)
        val orderNo = waitFor { till.payments().firstOrNull() }.orderNo
        // The test waits for a pay query to be sent, so that the dialog is closed below while the
        // payment is still pending.
        waitFor { till.requests.any { "/pay/V1/query/pay" in it } }
        clickId(R.id.closeBtn) // the cashier stops waiting, and the gateway holds no payment of the order
        // With the gateway's records cleared, the later check finds no payment for this order.
        synchronized(till.server.state) { till.server.state.payments.clear() }
        till.main.mViewBinding.detailsRb.performClick()
        val details = till.fragment<DetailsFragment>().mViewBinding
        // The filter entry is found by its stsId of -2 rather than by position, because the
        // spinner fills asynchronously.
        details.orderTypeSp.setSelection(waitFor { (0 until details.orderTypeSp.count).firstOrNull { (details.orderTypeSp.getItemAtPosition(it) as StaticTypeBean).stsId == -2 } })
        val rows = details.ordersRv
        waitFor { rows.adapter!!.itemCount == 1 && orderNo in rowText(rows, 0) && "核销" in rowText(rows, 0) }
        row(rows, 0).performClick()
        tap("确定")
        // Confirming removes the order, so the filtered list becomes empty.
        waitFor { rows.adapter!!.itemCount == 0 }
    }
}

/** Opens the orders tab and the order of this number in it. */
fun Till.openOrder(orderNo: String): FragmentOrderDetailsBinding {
    main.mViewBinding.detailsRb.performClick()
    val rows = fragment<DetailsFragment>().mViewBinding.ordersRv
    row(rows, waitFor { (0 until rows.adapter!!.itemCount).firstOrNull { orderNo in rowText(rows, it) } }).performClick()
    val detail = fragment<DetailFragment>().mViewBinding
    waitFor { orderNo in detail.orderNoTv.text }
    return detail
}

/**
 * Each try measures the list and lays it out at 1000 × 2000 px, so that holders are bound for the
 * visible positions. waitFor repeats this until the holder for the position exists.
 */
fun row(rows: RecyclerView, position: Int): View {
    val holder = waitFor { rows.measure(0, 0); rows.layout(0, 0, 1000, 2000); rows.findViewHolderForAdapterPosition(position) }
    return holder.itemView
}

/**
 * Joins the row's texts with spaces, so a match may span neighbouring views. Each call lays the
 * list out again through row.
 */
fun rowText(rows: RecyclerView, position: Int): String = com.zalsano.retail.texts(row(rows, position)).joinToString(" ")
