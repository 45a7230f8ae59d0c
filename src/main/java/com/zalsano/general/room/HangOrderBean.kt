/*
 * A Room row for a held order. id is assigned on insert, and the two @Ignore fields are not
 * stored, so they stay null after loading until a caller parses goodsStr and memberInfo into them.
 */
package com.zalsano.general.room

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.MemberBean

/**
 * 挂单: 商品与会员以 json 保存, 读取后解析到 goodsList 与 member
 */
@Entity(tableName = AppDB.t_hangOrder_table_Name)
data class HangOrderBean(
    var storeId: String,
    var goodsStr: String,
    var memberInfo: String,
    var time: String,
    var amount: String,
    var num: String
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @Ignore
    var goodsList: List<CartGoodsBean>? = null

    @Ignore
    var member: MemberBean? = null
}
