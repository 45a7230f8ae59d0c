package com.zalsano.retail

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.ReceiptBean
import com.zalsano.general.room.DBHelper
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.printer.Printer
import com.zalsano.retail.view.fragment.shop.CartFragment1
import com.zalsano.retail.viewmodel.CartViewModel
import com.zalsano.retail.viewmodel.SettleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import standin.NetPrinter

/** The first fragment of this type on the main screen, however deep. */
inline fun <reified T : Fragment> Till.fragment(): T = waitFor { find(main.supportFragmentManager, T::class.java) }

fun <T> find(manager: FragmentManager, type: Class<T>): T? = manager.fragments.firstNotNullOfOrNull {
    if (type.isInstance(it) && it.isVisible) type.cast(it) else find(it.childFragmentManager, type)
}

/** Receipts go to this network printer stand-in. */
fun receiptsTo(printer: NetPrinter) {
    MMKV.defaultMMKV().encode("receipt", ReceiptBean(type = 2, ip = "127.0.0.1"))
    Printer.port = printer.port()
}

/**
 * A cash sale at the till: the goods of these barcodes go into the cart as the cashier picks them, the cart is
 * settled and paid in full in cash; the till then syncs it (offline: the sale ends, its sync can't reach the server). Gives the order no.
 */
fun Till.sellForCash(vararg barcodes: String, refused: Boolean = false, offline: Boolean = false): String {
    val cart = fragment<CartFragment1>()
    val cartModel = ViewModelProvider(main)[CartViewModel::class.java]
    for (code in barcodes) cart.addGoodsToCart(runBlocking(Dispatchers.IO) { DBHelper.getDB().goodsDao().getGoodsByKey(code)!! })
    val lines = waitFor { cartModel.calEndCartData.value?.takeIf { l -> l.sumOf { it.goodsNum } == barcodes.size.toDouble() } }
    idleFor(1000) // an order no. counts seconds: a second sale within the same second would take the first one's
    val settle = ViewModelProvider(main)[SettleViewModel::class.java]
    settle.initSettle(lines)
    val order = settle.settleData.value!!
    settle.updatePayMethod(PayType.CASH_PAY) // as CashPayFragment does before it pays
    settle.cashPay(order.amountReceived, object : ResultCallback {
        override fun before() {}
        override fun after() {}
        override fun message(msg: String) {}
        override fun error(code: Int, errMsg: String, confirm: Boolean) = error("sale refused: $errMsg")
    })
    if (offline) waitFor { settle.payResult.value?.third == order.orderNo }
    else if (refused) waitFor { requests.count { it.startsWith("POST /api/android/order/sync") && "-> 401" in it } >= 2 }
    else waitFor { requests.any { it.startsWith("order synced: ${order.orderNo}") } }
    return order.orderNo
}

/** A cash sale while the backend has lost the till's session (its sync is refused), so that it stays on the till. */
fun Till.sellUnsynced(vararg barcodes: String): String {
    val sessions = synchronized(server.state) { HashMap(server.state.sessions).also { server.state.sessions.clear() } }
    return sellForCash(*barcodes, refused = true).also { synchronized(server.state) { server.state.sessions.putAll(sessions) } }
}

/** Taps the view on screen that shows this text (the last one, as a popup comes on top). */
fun tap(text: String) {
    waitFor { WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.lastOrNull { it is TextView && it.text.toString() == text && it.isShown } }
        .performClick()
    idle()
}

private fun views(view: View): List<View> =
    listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
