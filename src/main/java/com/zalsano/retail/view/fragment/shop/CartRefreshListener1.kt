/*
 * Refresh callback that reloads the cart state through the fragment's cart view model.
 */
package com.zalsano.retail.view.fragment.shop

internal class CartRefreshListener1(private val fragment: CartFragment2) : Function0<Unit> {
    override fun invoke() {
        fragment.cartViewModel.refresh()
    }
}
