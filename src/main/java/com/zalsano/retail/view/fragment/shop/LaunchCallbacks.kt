/*
 * Starts one coroutine per observer in the given scope, so all flow collections run side by side
 * and stop together when the scope is cancelled.
 */
package com.zalsano.retail.view.fragment.shop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchCallbacks(fragment: CartFragment1) {
    launch { CalculationEndObserver(fragment).observe() }
    launch { CartDataObserver(fragment).observe() }
    launch { HangOrderObserver(fragment).observe() }
    launch { NoReceiptRefundObserver(fragment).observe() }
    launch { observeSearchGoods(fragment) }
    launch { observeNoSearchGoods(fragment) }
    launch { observeSettleStatus(fragment) }
}
