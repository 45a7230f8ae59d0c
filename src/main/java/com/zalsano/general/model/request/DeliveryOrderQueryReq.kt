/*
 * Wraps one order number as a delivery query request.
 */
package com.zalsano.general.model.request

data class DeliveryOrderQueryReq(
    var orderNo: String
)
