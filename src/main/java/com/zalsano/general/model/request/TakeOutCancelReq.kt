package com.zalsano.general.model.request

/**
 * 外卖取消
 */
data class TakeOutCancelReq(
    var id: Int,
    var orderId: String?,
    var extOrderId: String?,
    var status: String,
    var cancelReasonId: Int,
    var cancelReason: String,
    var reason: String
)
