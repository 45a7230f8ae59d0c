package com.zalsano.general.model.response

/**
 * 积分兑换商品；exchangeNum 兑换数量，totalIntegral 所需总积分
 */
data class IntegralGoods(
    val id: Int,
    val barCode: String,
    val goodsName: String?,
    val needIntegral: Int,
    val startQuantity: Int,
    var exchangeNum: Int = 0,
    var totalIntegral: Int = 0,
    var giftId: Int? = null
)
