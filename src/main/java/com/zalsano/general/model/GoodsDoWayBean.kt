package com.zalsano.general.model

/**
 * 商品作法
 */
data class GoodsDoWayBean(
    val name: String,
    val recipeList: List<DoWayBean>
)
