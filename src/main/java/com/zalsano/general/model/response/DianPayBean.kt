package com.zalsano.general.model.response

/**
 * 扫码支付结果；result_code 000000 且 trans_stat SUCCESS 为支付成功
 */
data class DianPayBean(
    val result_code: String,
    val result_msg: String,
    val mchnt_order_no: String,
    val reserved_mchnt_order_no: String?,
    val trans_stat: String? = null
)
