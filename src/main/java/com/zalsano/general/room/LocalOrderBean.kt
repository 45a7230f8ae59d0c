package com.zalsano.general.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 本地订单: orderDetail 为订单 json; one row an order no., so the finished order replaces the one saved before its
 * scan-code payment. Rows are deleted once uploaded.
 */
@Entity(tableName = AppDB.t_localOrder_table_Name, indices = [Index(value = ["go_order_no"], unique = true)])
data class LocalOrderBean(
    @ColumnInfo(name = "go_order_no")
    var orderNo: String,
    var orderDetail: String,
    var merchantId: String,
    var storeId: String,
    var isSync: Boolean = false,
    var payFinish: Boolean = false,
    @ColumnInfo(name = "g_pay_time")
    var payTime: Long = 0
) {
    @PrimaryKey(autoGenerate = true)
    var platformId: Long = 0

    /** 支付结果未知 (异常单): saved before its scan-code payment and never finished; LocalOrderDao's queries read it as is_sync */
    @ColumnInfo(name = "is_sync")
    var payUnknown: Boolean = !payFinish
}
