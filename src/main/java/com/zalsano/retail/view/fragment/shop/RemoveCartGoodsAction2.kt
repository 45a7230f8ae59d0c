/*
 * Works like RemoveCartGoodsAction: each bean passed in is removed through the cart view model.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.model.request.CartGoodsBean

class RemoveCartGoodsAction2(private val fragment: CartFragment1) : (CartGoodsBean) -> Unit {
    override fun invoke(it: CartGoodsBean) {
        fragment.cartViewModel.remove(it)

    }
}
