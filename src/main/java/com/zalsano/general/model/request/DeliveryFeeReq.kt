package com.zalsano.general.model.request

/**
 * 配送费查询
 */
data class DeliveryFeeReq(
    var id: Int,
    var orderNo: String,
    var amountReceived: Double?,
    var receiverId: Int?,
    var sn: String? = null
)
