package com.zalsano.general.model

/**
 * 在线商城订单提醒
 */
data class OnlineOrderRemindBean(
    val openMessage: Boolean
)
