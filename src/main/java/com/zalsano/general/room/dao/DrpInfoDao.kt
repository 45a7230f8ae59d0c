/*
 * Room access to stock drafts scoped by merchant and store: save replaces a row with the same key,
 * query returns one draft of a type or null, queryAll lists every type for the store, and delete
 * drops every row of one type.
 */
package com.zalsano.general.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zalsano.general.room.DrpInfoBean

/**
描述: 进销存草稿
 */
@Dao
interface DrpInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(info: DrpInfoBean)

    @Query("SELECT * FROM table_drpInfo WHERE merchantId = :merchantId AND storeId = :storeId AND type = :type LIMIT 1")
    fun query(merchantId: String, storeId: String, type: Int): DrpInfoBean?

    @Query("SELECT * FROM table_drpInfo WHERE merchantId = :merchantId AND storeId = :storeId")
    fun queryAll(merchantId: String, storeId: String): List<DrpInfoBean>

    @Query("DELETE FROM table_drpInfo WHERE merchantId = :merchantId AND storeId = :storeId AND type = :type")
    fun delete(merchantId: String, storeId: String, type: Int)
}
