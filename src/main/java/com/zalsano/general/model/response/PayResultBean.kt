package com.zalsano.general.model.response

/**
 * 支付结果；result_code 000000 且 trans_stat SUCCESS 为支付成功，order_id 为支付网关订单号
 */
data class PayResultBean(
    val result_code: String?,
    val trans_stat: String?,
    val mchnt_order_no: String?,
    val order_id: String?
)
