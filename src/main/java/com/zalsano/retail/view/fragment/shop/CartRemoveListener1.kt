/*
 * Removal callback that takes a cart item and deletes it from the cart view model.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.model.request.CartGoodsBean

internal class CartRemoveListener1(private val fragment: CartFragment2) : Function1<CartGoodsBean, Unit> {
    override fun invoke(it: CartGoodsBean) {
        fragment.cartViewModel.remove(it)
    }
}
