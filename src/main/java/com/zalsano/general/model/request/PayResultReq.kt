package com.zalsano.general.model.request

/**
 * 支付结果查询/更新订单
 */
data class PayResultReq(
    var localOrderNo: String,
    var orderNo: String,
    var authorCode: String?,
    var amount: Double? = null,
    var payAmount: Double? = null,
    var isError: Boolean = false,
    var isPay: Boolean = false,
    var systemId: String? = null,
    var mchntNo: String? = null
)
