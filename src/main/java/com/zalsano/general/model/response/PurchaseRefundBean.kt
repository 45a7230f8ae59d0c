/*
 * Groups a supplier id, bill amount and mutable goods list; store, warehouse, remarks and order
 * references are optional and default to null.
 */
package com.zalsano.general.model.response

data class PurchaseRefundBean(
    var supplierId: Int,
    var billAmt: Double,
    var goodsMapList: MutableList<PurchaseGoodsBean>,
    var storeId: String? = null,
    var warehouseId: Int? = null,
    var remarks: String? = null,
    var storageOrderNo: String? = null,
    val storageId: String? = null
)
