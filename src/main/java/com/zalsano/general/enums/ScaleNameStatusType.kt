package com.zalsano.general.enums

/**
 * 传秤商品名称类型: 1 全称, 2 简称, as chosen when a scale is added.
 */
enum class ScaleNameStatusType(val id: Int, val names: String) {
    FULL_NAME(1, "全称"),
    SIMPLE_NAME(2, "简称");

    companion object {
        fun getName(id: Int?) = values().find { it.id == id }?.names ?: ""
    }
}
