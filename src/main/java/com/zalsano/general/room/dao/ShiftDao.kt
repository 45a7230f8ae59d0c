/*
 * Room access to per-cashier shift totals: save replaces a row with the same key, query returns
 * one row for the cashier or null, and delete removes every row of that cashier.
 */
package com.zalsano.general.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zalsano.general.room.ShiftBean

/**
描述: 当班统计
 */
@Dao
interface ShiftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(shift: ShiftBean)

    @Query("SELECT * FROM table_shift WHERE cashierId = :cashierId LIMIT 1")
    fun query(cashierId: String): ShiftBean?

    @Query("DELETE FROM table_shift WHERE cashierId = :cashierId")
    fun delete(cashierId: String)
}
