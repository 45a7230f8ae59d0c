/*
 * Parses a recharge payment answer; result_code appears both at the top level and inside result,
 * and either may be null.
 */
package com.zalsano.general.model.response

/**
 * 充值支付结果；result.result_code 0 成功，30010 支付中
 */
data class PaymentBean(
    val result_code: Int?,
    val out_trade_no: String?,
    val pay_order_id: String?,
    val result: Result?
) {
    data class Result(
        val result_code: Int?,
        val result_msg: String,
        val trans_stat: String?,
        val order_id: String?,
        val mchnt_order_no: String?,
        val reserved_mchnt_order_no: String?
    )
}
