/*
 * One store with its warehouse id; the choose flag is outside data-class equality.
 */
package com.zalsano.general.model.response

/**
 * 门店
 */
data class StoreBean(
    val id: String,
    val name: String?,
    val warehouseId: String?
) {
    var choose: Boolean = false
}
