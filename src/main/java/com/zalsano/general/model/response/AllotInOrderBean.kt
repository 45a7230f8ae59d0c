/*
 * Carries one allocation order from a response, with its goods lines kept in a mutable list.
 */
package com.zalsano.general.model.response

/**
 * operateFlag defaults to "examine" when omitted; billAmount, blitemNum and receivingWarehouseId
 * are var, so they can be reassigned.
 */
data class AllotInOrderBean(
    val allocationOrderNo: String,
    val allocationSource: Int,
    val auditStatus: Int,
    var billAmount: Double,
    val createBy: Int,
    val createDttm: String,
    val distributionStoreId: Int,
    val distributionWarehouseId: Int,
    val goodsMapMVOList: MutableList<AllotGoodsBean>,
    val id: Int,
    val lastModifyBy: Int,
    val lastModifyDttm: String,
    val merchantId: Int,
    val orderNo: String,
    val receivingStoreId: Int,
    val status: Int,
    val voucherDttm: String,
    val voucherName: String,
    var blitemNum: Double,
    var receivingWarehouseId: String,
    val operateFlag:String="examine"
)
