/*
 * Room DAO for locally stored orders: is_sync separates orders not yet synced from synced ones,
 * each listed per merchant and store with the highest platformId first, and single orders are
 * found or deleted by go_order_no.
 */
package com.zalsano.general.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.zalsano.general.room.LocalOrderBean

/**
描述: 本地订单
 */

@Dao
interface LocalOrderDao {
    /**
     * An order with an existing primary key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(orderBean: LocalOrderBean)

    @Delete
    fun delete(orderBean: LocalOrderBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(orderBean: LocalOrderBean)

    /**
     * Only rows with is_sync = 0, the orders still waiting to be synced.
     */
    @Query("""SELECT * FROM table_localOrder WHERE merchantId = :merchantId AND storeId = :storeId AND is_sync = 0 ORDER BY platformId DESC""")
    fun queryNoSyncOrder(merchantId: String, storeId: String): List<LocalOrderBean>

    /**
     * 查询订单（排除到 xx 天之前的订单）
     */
    @Query("""SELECT * FROM table_localOrder WHERE merchantId = :merchantId AND storeId = :storeId AND is_sync = 1 AND g_pay_time > :time ORDER BY platformId DESC""")
    fun queryExceptOrder(merchantId: String, storeId: String, time: Long): List<LocalOrderBean>

    /**
     * Null when no order has this number; if several do, Room returns the first row.
     */
    @Query("""SELECT * FROM table_localOrder WHERE go_order_no = :orderNo""")
    fun queryOrder(orderNo:String): LocalOrderBean?

    @Query("""DELETE FROM table_localOrder WHERE go_order_no = :orderNo""")
    fun deleteOrderByNo(orderNo: String)
}
