/*
 * Works the same as the first removal listener: the given item is removed from the cart.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.model.request.CartGoodsBean

internal class CartRemoveListener2(private val fragment: CartFragment2) : Function1<CartGoodsBean, Unit> {
    override fun invoke(it: CartGoodsBean) {
        fragment.cartViewModel.remove(it)
    }
}
