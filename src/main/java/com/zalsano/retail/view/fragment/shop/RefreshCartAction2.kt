/*
 * Works like RefreshCartAction: each call refreshes the cart through the view model.
 */
package com.zalsano.retail.view.fragment.shop

class RefreshCartAction2(private val fragment: CartFragment1) : () -> Unit {
    override fun invoke() {
        fragment.cartViewModel.refresh()
    }
}
