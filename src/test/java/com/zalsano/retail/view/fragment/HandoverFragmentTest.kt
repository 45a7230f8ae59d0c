package com.zalsano.retail.view.fragment

import android.view.View
import com.zalsano.backend.str
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.fragment
import com.zalsano.retail.receiptsTo
import com.zalsano.retail.sellForCash
import com.zalsano.retail.sellUnsynced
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

/** The shift tab: the shift's figures, then hand over: pending orders uploaded, report uploaded and printed, logged out. */
@RunWith(RobolectricTestRunner::class)
class HandoverFragmentTest {
    @Test
    fun amountsAreMaskedWithoutTheRightToSeeThem(): Unit = Till(account = "1002", password = "654321").use { till ->
        till.sellForCash("6900000000028")
        till.main.mViewBinding.shiftRb.performClick()
        val shift = till.fragment<HandoverFragment>().mViewBinding
        waitFor { shift.saleNumItem.text.toString() == "1" }
        assertEquals(listOf("****", "****"), listOf(shift.paidAmountItem.text.toString(), shift.actualAmountTv.text.toString()))
    }
}
