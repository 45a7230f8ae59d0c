/*
 * Describes one returned goods line; refundNum reads goodsNum back, so setting goodsNum changes
 * both, and a null goodsNum gives a null refundNum.
 */
package com.zalsano.general.model.request

/**
 * 退货商品；goodsNum 为退货数量
 */
data class RefundGoodsBean(
    var mainGoodsId: Int?,
    var goodsName: String?,
    var goodsId: Int?,
    var goodsNum: Double?,
    var barCode: String?,
    var retailPrice: Double,
    var giveGoodsType: Int?,
    var specsMapId: String? = null
) {
    val refundNum: Double?
        get() = goodsNum
}
