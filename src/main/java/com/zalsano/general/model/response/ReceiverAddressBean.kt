package com.zalsano.general.model.response

/**
 * 收货地址
 */
data class ReceiverAddressBean(
    val address: String?
)
