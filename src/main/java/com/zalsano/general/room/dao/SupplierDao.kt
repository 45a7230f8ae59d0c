/*
 * Room access to suppliers: insertSupplier stores a whole list, replacing rows with the same key,
 * getSupplier reads every row, and removeSupplier empties the table.
 */
package com.zalsano.general.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zalsano.general.room.SupplierBean

/**
描述: 供应商
 */
@Dao
interface SupplierDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSupplier(suppliers: List<SupplierBean>)

    @Query("SELECT * FROM table_supplier")
    fun getSupplier(): List<SupplierBean>

    @Query("DELETE FROM table_supplier")
    fun removeSupplier()
}
