/*
 * A Room row for each configured barcode scale. The read-only properties expose the stored columns
 * under other names, and select is a flag Room does not store, so it is false after each load.
 */
package com.zalsano.general.room

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 条码秤: name 为秤的系列名, seriesId 为秤的类型
 */
@Entity(tableName = AppDB.t_scale_table_Name)
data class ScaleBean(
    val name: String,
    val seriesId: Int,
    val desc: String,
    val ip: String,
    val port: Int,
    val goodsNameType: Int// 1 全称 2 简称
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @Ignore
    var select: Boolean = false

    val seriesName: String get() = name
    val scaleType: Int get() = seriesId
    val goodsNameStatus: Int get() = goodsNameType
    /**
     * Typed as nullable, yet never null, since select is a non-null Boolean.
     */
    val isSelect: Boolean? get() = select
}
