package com.zalsano.general.model.response

/**
 * 支付记录: status 10 为已支付, orderAmt 单位为分
 */
data class PayStatusBean(
    var status: Int,
    val payOrderNo: String?,
    val orderId: String?,
    val orderNo: String,
    val orderAmt: Long,
    val lastModifyDttm: String
)
