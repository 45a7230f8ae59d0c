package com.zalsano.general.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 当班收银统计: 上班时建立, 每笔收款累加, 交班时上传打印
 */
@Entity(tableName = AppDB.t_shift_table_Name)
data class ShiftBean(
    @PrimaryKey
    var cashierId: String = "",
    var createTime: String = "",
    var endTime: String? = null,
    var salesNum: Int = 0,
    var salesReceivableAmount: String? = "0.0",
    var salesReceivedAmount: String? = "0.0",
    var cashAmount: String? = "0.0",
    var dianPayAmount: String? = "0.0",
    var memberAmount: String? = "0.0",
    var otherAmount: String? = "0.0",
    var rechargeNum: Int = 0,
    var rechargeAmount: String? = "0.0",
    var rechargeReceivedAmount: String? = "0.0",
    var refundNum: Int = 0,
    var refundAmount: String? = "0.0"
)
