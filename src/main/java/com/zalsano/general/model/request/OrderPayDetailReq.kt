/*
 * Wraps one order number as a payment detail request.
 */
package com.zalsano.general.model.request

data class OrderPayDetailReq(
    var orderNo: String
)
