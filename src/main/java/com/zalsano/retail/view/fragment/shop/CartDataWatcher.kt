/*
 * Recomputes the cart total on every cart data emission and never returns normally.
 */
package com.zalsano.retail.view.fragment.shop

internal suspend fun CartFragment2.cartDataWatcher(): Nothing =
    cartViewModel.cartData.collect(CartTotalCollector(this))
