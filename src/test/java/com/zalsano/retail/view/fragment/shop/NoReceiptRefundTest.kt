/*
 * Runs a refund as cashier 1002, whose settle step is held by a manager-code dialog. A wrong code
 * must show the error prompt and keep the refund open, and the right code lets it through. The
 * refund order and the goods' stock are then read from the backend state under its lock.
 */
package com.zalsano.retail.view.fragment.shop

import android.view.View
import com.zalsano.retail.R
import com.zalsano.retail.shownTexts
import com.zalsano.retail.view.dialog.ManagerLoginDialog
import com.zalsano.retail.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Refund without a receipt by a cashier without that permission: the manager's code authorizes it. */
@RunWith(RobolectricTestRunner::class)
class NoReceiptRefundTest {
    @Test
    fun refundNeedsTheManagersAuthorizationCode() = till("1002", "654321") { till ->
        till.main.mViewBinding.refundBtn.performClick()
        val cart = till.sell("6900000000011")
        fun refundWith(code: String) {
            cart.mViewBinding.settleBtn.performClick()
            clickId(R.id.confirmBtn)
            val manager = find<ManagerLoginDialog>(cart)
            manager.mViewBinding.managerPwdEt.setText(code)
            manager.mViewBinding.buttonGroup.findViewById<View>(R.id.rightBtn).performClick()
        }
        // The same helper is called twice because the wrong code leaves the cart unsettled, so
        // settling starts over.
        refundWith("123456")
        waitFor { "授权码错误" in shownTexts() }
        refundWith("886688")
        val refund = till.order()
        // Order type 20 is what this refund is expected to carry, with the 3.5 of the one scanned
        // unit.
        assertEquals(20, refund["orderType"].asInt)
        assertEquals(3.5, refund["realMoney"].asDouble, 0.0)
        val stock = synchronized(till.server.state) { till.server.state.merchants[0].list("goods")[0].asJsonObject["inventoryNum"].asDouble }
        assertEquals(121.0, stock, 0.0)
    }
}
