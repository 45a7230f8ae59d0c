package com.zalsano.retail.view.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.databinding.FragmentOrderDetailsBinding
import com.zalsano.retail.fragment
import com.zalsano.retail.receiptsTo
import com.zalsano.retail.sellForCash
import com.zalsano.retail.sellUnsynced
import com.zalsano.retail.view.fragment.detail.DetailFragment
import com.zalsano.retail.waitFor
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
            assertTrue(second in rowText(till.fragment<DetailsFragment>().mViewBinding.ordersRv, 0))
            waitFor { detail.goodsRv.adapter!!.itemCount == 1 }
            detail.buttonGroup.findViewById<View>(R.id.leftBtn).performClick()
            // the second sale's own receipt may still come in: wait for the reprint of the first
            val receipt = waitFor { String(printer.received(1, 10_000), Charset.forName("GBK")).takeIf { first in it } }
            assertTrue(receipt, first in receipt && "可乐330ml" in receipt && Regex("合计 +7\\.00").containsMatchIn(receipt))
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
        assertTrue(synchronized(till.server.state) { sale in till.server.state.orders })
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

fun row(rows: RecyclerView, position: Int): View {
    val holder = waitFor { rows.measure(0, 0); rows.layout(0, 0, 1000, 2000); rows.findViewHolderForAdapterPosition(position) }
    return holder.itemView
}

fun rowText(rows: RecyclerView, position: Int): String = com.zalsano.retail.texts(row(rows, position)).joinToString(" ")
