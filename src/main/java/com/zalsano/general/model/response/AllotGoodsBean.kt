/*
 * Holds one transfer line with mutable quantities and amounts; hashCode also reads only
 * goodsBarCode, so lines sharing a barcode collapse into one set entry whatever their counts or
 * prices.
 */
package com.zalsano.general.model.response

/**
 * 调拨商品；equals 只比较条码
 */
data class AllotGoodsBean(
    val goodsId: String?,
    val goodsName: String?,
    val specGoodsMapId: String?,
    val goodsBarCode: String,
    var deliveryPrice: Double?,
    var goodsNum: Double = 0.0,
    var subtotalAmount: Double = 0.0,
    var orgGoodsNum: Double = 0.0
) {
    override fun equals(other: Any?): Boolean {
        return other is AllotGoodsBean && other.goodsBarCode == goodsBarCode
    }

    override fun hashCode(): Int {
        return goodsBarCode.hashCode()
    }
}
