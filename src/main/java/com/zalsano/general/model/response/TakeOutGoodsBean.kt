package com.zalsano.general.model.response

/**
 * 外卖商品
 */
data class TakeOutGoodsBean(
    val name: String,
    val num: Double,
    val price: Double,
    val itemDisc: Double,
    val totalPrice: Double
)
