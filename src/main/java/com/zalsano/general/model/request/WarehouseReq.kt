/*
 * Wraps an optional warehouse id, null unless a caller sets it.
 */
package com.zalsano.general.model.request

data class WarehouseReq(
    var warehouseId: String? = null
)
