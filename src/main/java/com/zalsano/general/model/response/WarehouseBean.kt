/*
 * Pairs an optional warehouse id with an optional name.
 */
package com.zalsano.general.model.response

data class WarehouseBean(
    val id: Int?,
    val name: String?
)
