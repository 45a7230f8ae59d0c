/*
 * Rebuilds the logged-in cashier from MMKV, writes that cashier's permissions back into MMKV, and
 * opens a shift. currentCashier reads the keys saved at login, using empty defaults. cashierAuth
 * sets a true flag named after each Auth whose id is in the privilege JSON. workInfo adds a shift
 * row keyed by the cashier id only when none exists yet.
 */
package com.zalsano.general.contro

import com.zalsano.general.enums.Auth
import com.zalsano.general.room.Cashier
import com.zalsano.general.room.JavsRetailDb
import com.zalsano.general.room.ShiftBean
import com.tencent.mmkv.MMKV
import org.json.JSONArray

/**
 * 收银员信息: 登录时保存到 MMKV 的收银员、其权限及当班记录
 */
interface UserContro {

    /**
     * 由登录时保存的 MMKV 键还原当前收银员
     */
    fun currentCashier(mKv: MMKV): Cashier = Cashier(
        id = mKv.decodeString("cashierId", "") ?: "",
        name = mKv.decodeString("cashier_name", ""),
        loginName = mKv.decodeString("login_account", ""),
        code = mKv.decodeString("cashier_code", ""),
        userCode = mKv.decodeString("RELATE_CODE", ""),
        relateType = mKv.decodeString("relateType", ""),
        merchantId = mKv.decodeString("merchantId", ""),
        merchantNo = mKv.decodeString("merchantNo", ""),
        merchantName = mKv.decodeString("merchantName", ""),
        merchantCode = mKv.decodeString("MERCHANT_CODE", ""),
        mchntNo = mKv.decodeString("channelNo", ""),
        storeId = mKv.decodeString("storeId", ""),
        storeName = mKv.decodeString("store_name", ""),
        storeCode = mKv.decodeString("STORE_CODE", ""),
        warehouseId = mKv.decodeString("warehouseId", ""),
        pwdInactiveDate = mKv.decodeString("merchantValidPeriod", ""),
        isPayConfig = mKv.decodeBool("payConfig", false)
    )

    /**
     * 收银员拥有的权限(jurisdictionPrivilege 中各项的 id)以 [Auth] 的名字记为 true
     */
    fun cashierAuth(cashier: Cashier, kvUtil: MMKV) {
        // A null privilege list is read as an empty array, so no flag is written.
        val privileges = JSONArray(cashier.jurisdictionPrivilege ?: "[]")
        // optInt returns 0 for an entry without an id, so such an entry can match only an Auth
        // whose id is 0.
        val ids = (0 until privileges.length()).map { privileges.getJSONObject(it).optInt("id") }
        // Flags are only ever set and never cleared, so an Auth the cashier lacks keeps whatever
        // value MMKV already holds.
        Auth.values().filter { it.id in ids }.forEach { kvUtil.encode(it.name, true) }
    }

    /**
     * 收银员上班: 还没有当班记录时新建一条
     */
    fun workInfo(db: JavsRetailDb, cashier: Cashier) {
        if (db.shiftDao().query(cashier.id) == null) {
            // The shift start is stored as epoch milliseconds, written as decimal text.
            db.shiftDao().save(ShiftBean(cashier.id, System.currentTimeMillis().toString()))
        }
    }
}
