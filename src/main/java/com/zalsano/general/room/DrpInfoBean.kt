package com.zalsano.general.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 进销存草稿: 每个商户门店每种业务类型一条, goodsStr 为商品 json
 */
@Entity(tableName = AppDB.t_drpInfo_table_Name, primaryKeys = ["merchantId", "storeId", "type"])
data class DrpInfoBean(
    val merchantId: String,
    val storeId: String,
    val goodsStr: String,
    val type: Int
)
