/*
 * Room access to held orders: insert uses Room's default abort, so a duplicate key throws, and
 * getHangOrder emits the list, highest id first, anew after each change to the table.
 */
package com.zalsano.general.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.zalsano.general.room.HangOrderBean

import kotlinx.coroutines.flow.Flow

/**
描述: 挂单
 */
@Dao
interface HangOrderDao {
    @Insert
    fun insert(order: HangOrderBean)

    @Query("SELECT * FROM table_hangOrder ORDER BY id DESC")
    fun getHangOrder(): Flow<List<HangOrderBean>>

    @Query("DELETE FROM table_hangOrder WHERE id = :id")
    fun delete(id: Int)
}
