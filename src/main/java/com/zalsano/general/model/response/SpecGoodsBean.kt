package com.zalsano.general.model.response

/**
 * 规格商品
 */
data class SpecGoodsBean(
    val goodsId: Int,
    val specsId: Int?,
    val specsBarCode: String,
    val specsNameList: String,
    val specsIdList: String,
    val specsImageUrl: String?,
    val retailPrice: Double,
    val vipPrice: Double,
    val plusVipPrice: Double?,
    val lowestPrice: Double?,
    val inventoryNum: Double?
)
