package com.zalsano.general.model.request

/**
 * 会员余额支付
 */
data class MemberPayReq(
    var orderNo: String,
    var amountReceived: Double?,
    var memberId: String,
    var password: String?
)
