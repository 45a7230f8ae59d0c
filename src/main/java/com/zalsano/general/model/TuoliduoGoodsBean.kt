/*
 * One scale product; name comes as a list of strings, and priceA pairs a price with its unit.
 */
package com.zalsano.general.model

/**
 * 托利多秤商品
 */
data class TuoliduoGoodsBean(
    val pluNo: String,
    val status: Int,
    val name: List<String>,
    val itemCode: String,
    val priceA: PriceA
) {
    data class PriceA(
        val price: Double,
        val unit: String
    )
}
