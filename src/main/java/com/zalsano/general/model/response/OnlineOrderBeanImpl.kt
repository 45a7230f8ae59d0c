package com.zalsano.general.model.response

/**
 * 线上订单详情；receiverId 为空是自提
 */
data class OnlineOrderBeanImpl(
    val id: Int,
    val orderNo: String,
    val orderType: Int,
    var reOrdersStatus: Int,
    val receiverId: Int?,
    val lastModifyDttm: String?,
    val statusDesc: String?,
    val preDeliveryDttm: String?,
    val amountReceived: Double,
    val allPrice: Double?,
    val remarks: String?,
    val payType: Int?,
    val payTypeDesc: String?,
    val deductibleAmount: Double,
    val contact: String?,
    val contactPhone: String?,
    val shippingFee: String,
    var address: String? = null
)
