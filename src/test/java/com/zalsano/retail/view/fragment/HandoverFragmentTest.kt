package com.zalsano.retail.view.fragment

import com.zalsano.backend.str
import com.zalsano.retail.Till
import com.zalsano.retail.fragment
import com.zalsano.retail.receiptsTo
import com.zalsano.retail.sellForCash
import com.zalsano.retail.tap
import com.zalsano.retail.view.LoginActivity
import com.zalsano.retail.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.NetPrinter
import java.nio.charset.Charset

/** The shift tab: the shift's figures, then hand over with nothing left to upload: report uploaded and printed, logged out. */
@RunWith(RobolectricTestRunner::class)
class HandoverFragmentTest {
    @Test
    fun theShiftIsReportedUploadedPrintedAndTheCashierLoggedOut(): Unit = NetPrinter(0).use { printer ->
        Till().use { till ->
            till.sellForCash("6900000000011", "6900000000011")
            till.sellForCash("6900000000028")
            receiptsTo(printer)
            till.main.mViewBinding.shiftRb.performClick()
            val shift = till.fragment<HandoverFragment>().mViewBinding
            // The two sales come to 7.00 and 2.00, both in cash, so the paid and cash amounts each
            // read 9.00.
            waitFor { shift.saleNumItem.text.toString() == "2" }
            assertEquals(listOf("9.00", "9.00"), listOf(shift.paidAmountItem.text.toString(), shift.cashPayItem.text.toString()))
            tap("交班")
            tap("退出登录")
            // nextStartedActivity is null until an activity has been started, so waitFor holds
            // until logout launches one.
            val login = waitFor { shadowOf(till.main).nextStartedActivity }
            assertEquals(LoginActivity::class.java.name, login.component?.className)
            val report = String(printer.received(1, 10_000), Charset.forName("GBK"))
            // The report prints one decimal, and the \s after 9.0 keeps a printed 9.00 from
            // matching.
            assertTrue(report, "销售概况" in report && Regex("销售实收 +9\\.0\\s").containsMatchIn(report))
            waitFor { till.requests.any { it.startsWith("POST /api/logout") } }
            synchronized(till.server.state) {
                // single() requires exactly one handover record, and its record field is JSON text
                // that holds the sales count.
                assertTrue("\"salesNum\":2" in till.server.state.handovers.single().str("record")!!)
            }
        }
    }

    @Test
    fun amountsAreMaskedWithoutTheRightToSeeThem(): Unit = Till(account = "1002", password = "654321").use { till ->
        till.sellForCash("6900000000028")
        till.main.mViewBinding.shiftRb.performClick()
        val shift = till.fragment<HandoverFragment>().mViewBinding
        waitFor { shift.saleNumItem.text.toString() == "1" }
        assertEquals(listOf("****", "****"), listOf(shift.paidAmountItem.text.toString(), shift.actualAmountTv.text.toString()))
    }
}
