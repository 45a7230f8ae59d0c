/*
 * Groups a supplier id, goods count, order amount and mutable goods list, with store, warehouse
 * and remarks optional and null by default.
 */
package com.zalsano.general.model.response

data class PurchaseStorageBean(
    var supplierId: Int,
    var goodsNum: Double,
    var orderAmt: Double,
    var pcGoodsMapList: MutableList<PurchaseGoodsBean>,
    var storeId: String? = null,
    var warehouseId: Int? = null,
    var remarks: String? = null
)
