/*
 * Room access to extra payment types: insert takes any number of rows and replaces those with the
 * same key, queryOtherPayAll returns every row as a mutable list, and removeAll empties the table.
 */
package com.zalsano.general.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zalsano.general.room.OtherPayTypeBean

/**
描述: 其他支付方式
 */
@Dao
interface OtherPayDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg payType: OtherPayTypeBean)

    @Query("SELECT * FROM table_otherPay")
    fun queryOtherPayAll(): MutableList<OtherPayTypeBean>

    @Query("DELETE FROM table_otherPay")
    fun removeAll()
}
