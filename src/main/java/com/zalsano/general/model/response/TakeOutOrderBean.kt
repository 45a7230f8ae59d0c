package com.zalsano.general.model.response

/**
 * 外卖订单
 */
data class TakeOutOrderBean(
    val id: Int,
    val orderId: String?,
    val extOrderId: String?,
    val orderNo: String,
    val lastModifyDttm: String?,
    val orderStatus: Int,
    val orderRefundStatus: Int,
    val name: String?,
    val phone: String?,
    val address: String?,
    val merchantPrice: Double,
    val productPrice: Double,
    val discountPrice: Double?,
    val amountReceived: Double?,
    val deliveryFee: Double,
    val paytype: Int,
    val orderType: Int,
    val remarks: String?,
    val userNote: String?,
    val reOrdersStatus: Int
)
