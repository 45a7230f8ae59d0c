package com.zalsano.general.model

/**
 * 上一单：单号、实收、找零
 */
data class LastOrderBean(
    val orderNo: String,
    val orderAmount: String,
    val orderChange: String
)
