/*
 * Stores a supplier by id and name.
 */
package com.zalsano.general.room

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 供应商数据表
 */
@Entity(tableName = AppDB.t_supplier_table_Name)
data class SupplierBean(
    @PrimaryKey
    val id: Int,
    val name: String
) {
    @Ignore
    var choose = false

    /**
     * Stored, but kept out of data-class equals and copy.
     */
    var code = ""
}
