package com.zalsano.general.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 导购员
 */
@Entity(tableName = AppDB.t_guide_table_Name)
data class GuideBean(
    @PrimaryKey
    val id: Int,
    val name: String,
    val code: String,
    val commissionId: String? = ""
)
