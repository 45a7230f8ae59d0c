package com.zalsano.general.model

import com.zalsano.general.room.SpecBean

/**
 * 规格及其规格值
 */
data class GoodsSpecBean(
    val id: Int,
    val name: String,
    val childSpec: List<SpecBean>
)
