package com.zalsano.general.model.request

/**
 * 外卖退款处理；orderRefundStatus 3 同意 4 拒绝
 */
data class TakeOutRefundReq(
    var id: Int,
    var orderId: String?,
    var extOrderId: String?,
    var orderRefundStatus: Int,
    var refuseReason: String?
)
