package com.zalsano.general.model

/**
 * 挂单序号
 */
data class IndexBean(
    val index: Int,
    val name: String,
    val time: String,
    val totalAmount: String,
    val num: String,
    var selecte: Boolean = false
)
