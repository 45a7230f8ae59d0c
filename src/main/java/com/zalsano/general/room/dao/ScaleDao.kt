/*
 * Room access to barcode scales: insert aborts on a duplicate key, and delete removes the row
 * whose primary key equals that of the given bean.
 */
package com.zalsano.general.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.zalsano.general.room.ScaleBean

/**
描述: 条码秤
 */
@Dao
interface ScaleDao {
    @Insert
    fun insert(scale: ScaleBean)

    @Query("SELECT * FROM table_scale")
    fun query(): List<ScaleBean>

    @Delete
    fun delete(scale: ScaleBean)
}
