package com.zalsano.general.model.response

/**
 * 支付通道
 */
data class ChannelInfoBean(
    val mchntNo: String?,
    val serialNum: String?
)
