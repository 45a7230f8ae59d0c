/*
 * One check batch; the mutable choose flag stays outside data-class equality.
 */
package com.zalsano.general.model.response

/**
 * 盘点批次
 */
data class BatchNumberBean(
    val orderNo: String?,
    val type: Int?
) {
    var choose: Boolean = false
}
