/*
 * One Room row per cashier, keyed by id, holding the account, merchant and store details from a
 * login. Every field has a default, so Cashier() builds an empty one.
 */
package com.zalsano.general.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 收银员: 登录返回的用户信息, 保存到本地供断网登录使用
 */
@Entity(tableName = AppDB.t_cashier_table_Name)
data class Cashier(
    @PrimaryKey
    var id: String = "",
    var name: String? = null,
    var loginName: String? = null,
    var password: String = "",// MD5 后的登录密码
    var code: String? = null,
    var userCode: String? = null,
    var relateType: String? = null,
    var merchantId: String? = null,
    var merchantNo: String? = null,
    var merchantName: String? = null,
    var merchantCode: String? = null,
    var mchntNo: String? = null,
    var storeId: String? = null,
    var storeName: String? = null,
    var storeCode: String? = null,
    var warehouseId: String? = null,
    var pwdInactiveDate: String? = null,// 有效期
    var isPayConfig: Boolean? = null,
    var highestAllowanceMoney: Double? = null,// 最高优惠金额
    var highestDiscount: Double? = null,// 最低折扣
    var jurisdictionPrivilege: String? = null// 权限列表 json
) {
    /**
     * EMPTY is one shared Cashier() instance. Its fields are var, so a change made through one
     * reference is seen through every other reference.
     */
    companion object {
        val EMPTY = Cashier()
    }
}
