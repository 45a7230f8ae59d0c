package com.zalsano.general.model.response

/**
 * 订单支付明细
 */
data class OrderDetailBean(
    val payType: Int,
    val payPrice: Double,
    val refundPrice: String,
    val otherPayName: String?
)
