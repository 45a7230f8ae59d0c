package com.zalsano.general.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 本地订单: orderDetail 为订单 json, isSync 为 false 时待上传
 */
@Entity(tableName = AppDB.t_localOrder_table_Name)
data class LocalOrderBean(
    @ColumnInfo(name = "go_order_no")
    var orderNo: String,
    var orderDetail: String,
    var merchantId: String,
    var storeId: String,
    @ColumnInfo(name = "is_sync")
    var isSync: Boolean = false,
    var payFinish: Boolean = false,
    @ColumnInfo(name = "g_pay_time")
    var payTime: Long = 0
) {
    @PrimaryKey(autoGenerate = true)
    var platformId: Long = 0
}
