/*
 * Collects cart data and recalculates totals on each list, and the Nothing return type means it
 * never completes normally.
 */
package com.zalsano.retail.view.fragment.shop

class CartDataObserver(private val fragment: CartFragment1) {
    suspend fun observe(): Nothing = fragment.cartViewModel.cartData.collect(CartDataCollector(fragment))
}
