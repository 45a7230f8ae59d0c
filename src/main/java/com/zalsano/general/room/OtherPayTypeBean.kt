package com.zalsano.general.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 其他支付方式
 */
@Entity(tableName = AppDB.t_otherPay_table_Name)
data class OtherPayTypeBean(
    @PrimaryKey
    val id: Int,
    val name: String
)
