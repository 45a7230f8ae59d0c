/*
 * Wraps the cart add as a function value that forwards each bean to the view model along with the
 * fragment's shared result callback.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.model.request.CartGoodsBean

class AddGoodsToCartAction(private val fragment: CartFragment1) : (CartGoodsBean) -> Unit {
    override fun invoke(it: CartGoodsBean) {
        fragment.cartViewModel.addGoodsToCart(it, fragment.resultCallback)
    }
}
