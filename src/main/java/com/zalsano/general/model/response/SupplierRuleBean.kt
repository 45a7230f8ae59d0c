package com.zalsano.general.model.response

/**
 * 采购规则: greaterGoodsPrice 为是否允许采购价高于商品进价, storeIdList 为适用门店
 */
data class SupplierRuleBean(
    val greaterGoodsPrice: Boolean,
    val storeIdList: String
)
