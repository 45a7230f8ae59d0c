/*
 * Lowers the line's quantity by one, rebuilds mCartList without lines whose quantity is no longer
 * positive, and emits it.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.model.request.CartGoodsBean

internal suspend fun CartViewModel.decreaseGoodsNum(goods: CartGoodsBean) {
    goods.goodsNum -= 1
    mCartList = mCartList.filter { goods -> goods.goodsNum > 0 }.toMutableList()
    _cartDataFlow.emit(mCartList)
}
