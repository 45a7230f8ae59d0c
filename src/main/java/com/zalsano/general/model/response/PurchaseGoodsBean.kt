package com.zalsano.general.model.response

/**
 * 采购商品；price 采购单价，totalPrice 小计
 */
data class PurchaseGoodsBean(
    val goodsId: String?,
    val barCode: String,
    val goodsName: String?,
    var price: Double?,
    val buyPrice: Double?,
    val retailPrice: Double,
    val specsMapId: String?,
    val inventoryNum: Double? = null,
    var goodsNum: Double = 0.0,
    var giveGoodsNum: Double = 0.0,
    var totalPrice: Double = 0.0,
    var salesAmount: Double = 0.0,
    var discountRate: Double = 0.0,
    var type: Int = 0
)
