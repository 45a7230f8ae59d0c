package com.zalsano.general.model.response

/**
 * 调拨入库审核结果: differenceId 不为空时生成了调拨差异
 */
data class AllotResultBean(
    val differenceId: String?
)
