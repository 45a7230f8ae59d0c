package com.zalsano.retail.view.differentScreen

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.shownTexts
import com.zalsano.retail.view.fragment.shop.PAY_CODE
import com.zalsano.retail.view.fragment.shop.order
import com.zalsano.retail.view.fragment.shop.payments
import com.zalsano.retail.view.fragment.shop.sell
import com.zalsano.retail.idleFor
import com.zalsano.retail.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager

/** The customer's second screen: the mirror display, and the K2-mini self-checkout. */
@RunWith(RobolectricTestRunner::class)
class CustomerDisplayTest {
    @Before
    fun addCustomerScreen() {
        val id = ShadowDisplayManager.addDisplay("w800dp-h480dp", 2 /* Display.TYPE_EXTERNAL */)
        val displays = RuntimeEnvironment.getApplication().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // The platform lists a display among presentation displays only when it has this flag, and
        // addDisplay's id is used to reach its shadow.
        shadowOf(displays.getDisplay(id)).setFlags(Display.FLAG_PRESENTATION)
    }

    @Test
    fun saleOnTheTillShowsOnTheMirrorDisplay() = Till().use { till ->
        till.sell("6900000000011")
        val mirror = ShadowDialog.getLatestDialog() as DifferentDisplay
        // The totals are drawn some time after the sale, so this text is waited for, and the two
        // checks below read the same tree once it is filled.
        waitFor { "原价合计：¥3.50" in texts(mirror.window!!.decorView) }
        assertTrue("可乐330ml" in texts(mirror.window!!.decorView))
        assertTrue("合计：¥3.50" in texts(mirror.window!!.decorView))
    }

    @Test
    fun customerScansAndPaysByCodeThenByFaceAndCancels() {
        // The model is set before the Till is built, so the app it starts sees this model for the
        // whole run.
        ShadowBuild.setModel("K2_MINI")
        Till().use { till ->
            // the first goods opens the self-checkout screen, the customer scans the second there
            till.main.goodsViewModel.getGoodsByScan("6900000000011")
            val k2 = waitFor { ShadowDialog.getLatestDialog() as K2miniDisplay }
            k2.mViewBinding.searchView.submit("6900000000028")
            // There are two rows, one from the till's scan and one from the customer's search
            // field: 3.50 plus 2.00 gives the 5.50 checked below.
            waitFor { k2.mAdapter.data.size == 2 }
            k2.mViewBinding.settleBtn.performClick()
            waitFor { "用户结算中" in shownTexts() } // the cashier's screen
            assertEquals("5.50", k2.mViewBinding.incluedSettle.moneyTv.text.toString())
            k2.mViewBinding.incluedSettle.codePayBtn.performClick()
            k2.mViewBinding.incluedSettle.codePayEt.submit(PAY_CODE)
            val byCode = waitFor { till.payments().firstOrNull() }
            assertEquals(550L, byCode.amountCents)
            byCode.paid = true // the customer confirms on the phone
            till.order(byCode.orderNo)
            waitFor { !k2.isShowing } // the sale is over: the empty cart closes the self-checkout screen

            idleFor(1000) // an order no. counts seconds: the next sale gets a number of its own
            till.main.goodsViewModel.getGoodsByScan("6900000000035")
            // takeIf keeps waiting while the latest dialog is still the closed screen of the
            // previous sale.
            val next = waitFor { (ShadowDialog.getLatestDialog() as K2miniDisplay).takeIf { it.isShowing } }
            next.mViewBinding.settleBtn.performClick()
            idleFor(2100) // the screen takes one change of pay type in 2 s, and settling chose one
            next.mViewBinding.incluedSettle.facePayBtn.performClick()
            // The face payment is the second record, at index 1, and its 750 cents are for the one
            // goods of this sale.
            val byFace = waitFor { till.payments().getOrNull(1) }
            assertTrue(byFace.authCode.startsWith("ftzim"))
            assertEquals(750L, byFace.amountCents)
            byFace.paid = true
            till.order(byFace.orderNo)
            assertEquals(2, till.payments().size)

            till.main.goodsViewModel.getGoodsByScan("6900000000042")
            val third = waitFor { (ShadowDialog.getLatestDialog() as K2miniDisplay).takeIf { it.isShowing } }
            third.mViewBinding.cancelPayBtn.performClick()
            waitFor { "用户放弃购买" in shownTexts() }
            // cartData is a shared flow whose replay cache holds its last value, and an empty list
            // there means the cancel has cleared the cashier's cart.
            waitFor { till.main.cartViewModel.cartData.replayCache.lastOrNull()?.isEmpty() }
        }
    }

    /**
     * Sets the text and fires IME_ACTION_DONE through onEditorAction, which runs the field's
     * editor-action listener as pressing Done would.
     */
    private fun EditText.submit(code: String) {
        setText(code)
        onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * Collects the text of every TextView under the view, depth-first in child order, while views
     * of other kinds give nothing. Buttons and EditTexts count because they are TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
