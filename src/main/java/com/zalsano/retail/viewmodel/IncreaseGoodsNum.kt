/*
 * Adds one to the line's quantity in place and re-emits the unchanged mCartList reference.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.model.request.CartGoodsBean

/**
 * 增加购物车商品数量
 */
internal suspend fun CartViewModel.increaseGoodsNum(goods: CartGoodsBean) {
    goods.goodsNum += 1
    _cartDataFlow.emit(mCartList)
}
