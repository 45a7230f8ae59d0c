/*
 * Lists one stock-check order's id, number, warehouse and creation time.
 */
package com.zalsano.general.model.response

data class CheckInveOrderBean(
    val id: Int,
    val orderNo: String?,
    val warehouseName: String?,
    val createDttm: String?
)
