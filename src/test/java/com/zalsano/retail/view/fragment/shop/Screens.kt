package com.zalsano.retail.view.fragment.shop

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonObject
import com.zalsano.backend.GatewayPayment
import com.zalsano.retail.R
import com.zalsano.retail.Till
import com.zalsano.retail.idle
import com.zalsano.retail.view.dialog.SettleDialog
import com.zalsano.retail.waitFor
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/* The till's payment screens as a cashier works them, for the payment tests. */

const val PAY_CODE = "134567890123456789"

fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
    fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

/** The fragment or dialog of that type the given one shows, once it is there. */
inline fun <reified T : Fragment> find(parent: Fragment): T = waitFor { find(parent.childFragmentManager, T::class.java) }

/** The goods of that barcode scanned into the cart of the cashier tab. */
fun Till.sell(barcode: String): CartFragment1 {
    val cart = waitFor { find(main.supportFragmentManager, CartFragment1::class.java) }
    cart.scan(barcode)
    waitFor { cart.mViewBinding.amountTv.text.toString() != "0.00" }
    return cart
}

fun CartFragment1.scan(code: String) {
    mViewBinding.searchView.setText(code)
    mViewBinding.searchView.onEditorAction(EditorInfo.IME_ACTION_DONE)
}

fun CartFragment1.settle(): SettleDialog {
    mViewBinding.settleBtn.performClick()
    return find(this)
}

fun DianPayFragment.pay(code: String) {
    mViewBinding.payCodeEt.setText(code)
    mViewBinding.payCodeEt.onEditorAction(EditorInfo.IME_ACTION_DONE)
}

fun Till.payments(): List<GatewayPayment> = synchronized(server.state) { server.state.payments.toList() }

/** The sale or refund as the backend holds it (a sale once the till has synced it). */
fun Till.order(orderNo: String? = null): JsonObject =
    waitFor { synchronized(server.state) { server.state.orders.values.lastOrNull { orderNo == null || it["orderNo"].asString == orderNo } } }

/** "继续查询" on the prompt, then the 4 s the till waits before it reads the pay records. */
fun Till.continueQuery() {
    val asked = requests.count { "/sass/order/list" in it }
    click("继续查询")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    waitFor { requests.count { "/sass/order/list" in it } > asked }
}

/** Clicks the view on screen that shows this text (popups are windows of their own). */
fun click(text: String) = click { it is TextView && it.text.toString() == text }

fun click(which: (View) -> Boolean) = shown(which).performClick().also { idle() }

fun type(id: Int, text: String) = (shown { it.id == id } as EditText).setText(text)

/** The newest view on screen that matches. */
fun shown(which: (View) -> Boolean): View =
    waitFor { WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.lastOrNull { which(it) && it.isShown } }

private fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

fun clickId(id: Int) = click { it.id == id }
