/*
 * Wraps a single goodsName value as a request object.
 */
package com.zalsano.general.model.request

data class CurrReq(
    var goodsName: String
)
