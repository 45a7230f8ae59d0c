/*
 * Holds the fee amounts as Double, plus the delivery number and a distance kept as text.
 */
package com.zalsano.general.model.response

data class DaDaFeeBean(
    val deliverFee:Double,
    val deliveryNo:String,
    val distance:String,
    val fee:Double,
    val insuranceFee:Double
)
