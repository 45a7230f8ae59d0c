package com.zalsano.general.model.response

/**
 * 退货结果
 */
data class RefundBean<T>(
    val refund_list: List<T>
)
