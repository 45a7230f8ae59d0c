package com.zalsano.general.model.response

/**
 * 盘点商品；blitemNum 为盘点数量
 */
data class CheckInveGoodsBean(
    val goodsId: String,
    val barCode: String,
    val goodsName: String,
    val purchasePrice: String,
    val specsMapId: String?,
    val inventoryNum: Double = 0.0,
    var blitemNum: Double = 0.0
)
