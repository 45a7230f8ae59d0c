package com.zalsano.retail.viewmodel

import com.zalsano.general.model.request.CartGoodsBean

suspend fun removeCartGoods(goods: CartGoodsBean, model: CartViewModel) {
    try {
        // Zero marks this item for removal; the filter below drops this line only, so gifted
        // lines (their whole quantity in giveNum, goodsNum 0) stay.
        goods.goodsNum = 0.0
        val newList = mutableListOf<CartGoodsBean>()
        model.mCartList.forEach {
            if (it !== goods) {
                newList.add(it)
            }
        }
        model.mCartList = newList
        model._cartDataFlow.emit(model.mCartList)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
