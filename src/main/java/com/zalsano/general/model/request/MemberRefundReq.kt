/*
 * Carries a member refund request as plain data, with the money amounts kept as strings.
 */
package com.zalsano.general.model.request

/**
 * Only the first four fields are required; type and sourceType are vals defaulting to 30 and 10.
 */
data class MemberRefundReq(
        var orderNo: String,
        var memberId: String,
        var refundMoney: String,
        var payType: Int,
        var previousOrderNo: String? = null,
        var refundGivingMoney: String = "0.0",
        var sn: String = "",
        val type: Int = 30,
        val sourceType: Int = 10
)
