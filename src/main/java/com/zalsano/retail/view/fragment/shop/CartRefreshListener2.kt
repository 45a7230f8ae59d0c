/*
 * Second refresh callback that behaves the same way and reloads the cart view model.
 */
package com.zalsano.retail.view.fragment.shop

internal class CartRefreshListener2(private val fragment: CartFragment2) : Function0<Unit> {
    override fun invoke() {
        fragment.cartViewModel.refresh()
    }
}
