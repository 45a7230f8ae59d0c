package com.zalsano.general.model.response

/**
 * 配送方式；type 10 商家配送 20 达达 30 UU
 */
data class DeliveryBean(
    val name: String,
    val type: Int
)
