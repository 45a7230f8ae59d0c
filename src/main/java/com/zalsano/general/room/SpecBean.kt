/*
 * Stores one spec row linked to its parent by parentId, with unstored selection state and child
 * list; equality depends only on id.
 */
package com.zalsano.general.room

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 规格实体类
 */
@Entity(tableName = AppDB.t_spec_table_Name)
data class SpecBean(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val name: String,
    val parentId: String = "0" // 上一级ID，默认：顶级
) {
    @Ignore
    var isSelect = false

    @Ignore
    var clickable: Boolean = true

    @Ignore
    var child: List<SpecBean> = emptyList()

    /**
     * Specs with the same id but different names count as duplicates in sets and list lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (null != other && other is SpecBean) {
            return other.id == id
        }
        return false
    }

    override fun hashCode(): Int = id.hashCode()
}
