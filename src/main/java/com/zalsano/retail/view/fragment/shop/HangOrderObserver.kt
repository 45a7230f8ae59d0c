/*
 * Suspends for good while it collects held orders from the view model, handing each one to
 * HangOrderCollector.
 */
package com.zalsano.retail.view.fragment.shop

class HangOrderObserver(private val fragment: CartFragment1) {
    suspend fun observe(): Nothing =
        fragment.cartViewModel.enableHangOrderData.collect(HangOrderCollector(fragment))
}
