/*
 * Passes each GoodsBean it receives to the fragment's addGoodsToCart, as a (GoodsBean) -> Unit
 * callback.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.room.GoodsBean

class GoodsDialogCallback(private val fragment: CartFragment2) :
    Function1<GoodsBean, Unit> {
    override fun invoke(goods: GoodsBean) {
        fragment.addGoodsToCart(goods)
    }

}
