/*
 * Wraps one order number string in a response object.
 */
package com.zalsano.general.model.response

data class NumberBean(
    val orderNo: String
)
