/*
 * Lists one purchase receiving order with its supplier and amount as text.
 */
package com.zalsano.general.model.response

data class PurchaseStorageOrderBean(
    val id: String,
    val orderNo: String?,
    val supplierName: String?,
    val orderAmt: String?
)
