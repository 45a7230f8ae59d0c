/*
 * Lists one purchase return order with its supplier and bill amount.
 */
package com.zalsano.general.model.response

data class PurchaseRefundOrderBean(
    val id: Int,
    val orderNo: String?,
    val supplierName: String?,
    val billAmt: String?
)
