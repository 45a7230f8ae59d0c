package com.zalsano.retail.viewmodel

import com.zalsano.general.model.request.CartGoodsBean

suspend fun removeCartGoods(goods: CartGoodsBean, model: CartViewModel) {
    try {
        // Zero marks this item for removal; the filter below also drops any other entry whose
        // quantity is not above zero.
        goods.goodsNum = 0.0
        val newList = mutableListOf<CartGoodsBean>()
        model.mCartList.forEach {
            if (it.goodsNum > 0.0) {
                newList.add(it)
            }
        }
        model.mCartList = newList
        model._cartDataFlow.emit(model.mCartList)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
