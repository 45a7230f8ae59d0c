package com.zalsano.general.model.request

/**
 * 支付状态查询；outTransId 为支付网关订单号
 */
data class PayStatusReq(
    var orderNo: String? = null,
    var outTransId: String? = null
)
