/*
 * Passes each selected goods item to the cart fragment, which adds it to the cart.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.room.GoodsBean

/** 商品选中回调，加入购物车 */
class GoodsSelectHandler(private val fragment: CartFragment1) :
    (GoodsBean) -> Unit {
    override fun invoke(goods: GoodsBean) {
        fragment.addGoodsToCart(goods)
    }
}
