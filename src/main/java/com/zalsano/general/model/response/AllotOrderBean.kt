package com.zalsano.general.model.response

/**
 * 调拨单；auditStatus 20 已审核
 */
data class AllotOrderBean(
    val id: String,
    val orderNo: String?,
    val billAmount: String?,
    val createDttm: String?,
    val auditStatus: Int,
    val requireStoreName: String?,
    val distributionStoreName: String?
)
