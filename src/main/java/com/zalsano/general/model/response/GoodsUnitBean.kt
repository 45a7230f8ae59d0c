/*
 * Pairs a goods unit id with its name.
 */
package com.zalsano.general.model.response

data class GoodsUnitBean(
    val id: Int,
    val name: String
)
