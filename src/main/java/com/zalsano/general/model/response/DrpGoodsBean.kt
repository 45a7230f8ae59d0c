package com.zalsano.general.model.response

/**
 * 进销存商品；paRetailPrice 调价后零售价
 */
data class DrpGoodsBean(
    val goodsId: String?,
    val barCode: String,
    val goodsName: String?,
    val retailPrice: Double,
    var paRetailPrice: Double? = null,
    val deliveryPrice: Double? = null,
    val buyPrice: Double? = null,
    val inventoryNum: Double? = null,
    val specsMapId: String? = null,
    val specs: String? = null,
    val unitName: String? = null,
    val vipPrice: Double? = null,
    val lowestPrice: Double? = null,
    val purchasePrice: String? = null,
    val goodsImageUrl: String? = null,
    val goodsCategoryId: String? = null
)
