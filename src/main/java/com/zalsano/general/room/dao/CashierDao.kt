/*
 * Room access to stored cashiers: saveCashier replaces any row with the same key, and
 * getCashierByName finds a cashier by login name within one merchant, or returns null when none
 * matches.
 */
package com.zalsano.general.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zalsano.general.room.Cashier

/**
描述: 收银员
 */
@Dao
interface CashierDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCashier(cashier: Cashier)

    @Query("SELECT * FROM table_cashier WHERE loginName = :loginName AND merchantNo = :merchantNo LIMIT 1")
    fun getCashierByName(loginName: String, merchantNo: String): Cashier?
}
