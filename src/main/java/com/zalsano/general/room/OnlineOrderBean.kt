package com.zalsano.general.room

/**
 * 线上订单列表项
 */
data class OnlineOrderBean(
    val id: String? = null,
    val orderNo: String = "",
    val memberName: String? = null,
    val amountReceived: Double = 0.0,
    val reOrdersStatus: Int = 0,
    val lastModifyDttm: String? = null
)
