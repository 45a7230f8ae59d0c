/*
 * Wraps one order id as a request for that order's goods.
 */
package com.zalsano.general.model.request

data class OrderGoodsReq(
    var orderId: String
)
