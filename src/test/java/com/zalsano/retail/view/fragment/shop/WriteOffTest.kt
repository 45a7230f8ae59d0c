/*
 * Pays for a one-item sale by scan code, cancels while its result is still unknown, then marks the
 * recorded payment paid and writes it off from the dialog. The order's only payment line must then
 * carry the payment's orderId as outTradeNo.
 */
package com.zalsano.retail.view.fragment.shop

import android.view.View
import com.zalsano.retail.R
import com.zalsano.retail.view.dialog.WriteOffDialog
import com.zalsano.retail.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Write-off: a payment whose result the till never learnt is moved onto the sale. */
@RunWith(RobolectricTestRunner::class)
class WriteOffTest {
    @Test
    fun unconfirmedPaymentIsWrittenOffAgainstTheSale() = till { till ->
        val dian = find<DianPayFragment>(till.sell("6900000000011").settle())
        dian.pay(PAY_CODE)
        // Closing only after a result query was sent means the payment was submitted and is
        // awaiting its outcome.
        waitFor { till.requests.any { "/pay/V1/query/pay" in it } }
        clickId(R.id.closeBtn)
        click("取消") // the result stays unknown
        val payment = till.payments().single()
        payment.paid = true // the customer had paid after all
        dian.mViewBinding.writerOffBtn.performClick()
        val dialog = find<WriteOffDialog>(dian)
        // The list fills asynchronously, so its first row is awaited before it is picked.
        waitFor { dialog.mViewBinding.excOrderRv.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        dialog.mViewBinding.buttonGroup.findViewById<View>(R.id.rightBtn).performClick()
        val pay = till.order(payment.orderNo).getAsJsonArray("payOrderList").single().asJsonObject
        assertEquals(payment.orderId, pay["outTradeNo"].asString)
    }
}
