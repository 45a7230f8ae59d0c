/*
 * Each call asks the fragment's cart view model to refresh.
 */
package com.zalsano.retail.view.fragment.shop

class RefreshCartAction(private val fragment: CartFragment1) : () -> Unit {
    override fun invoke() {
        fragment.cartViewModel.refresh()
    }
}
