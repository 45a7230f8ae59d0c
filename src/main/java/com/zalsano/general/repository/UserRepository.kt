/*
 * Loads the current cashier from the database using identifiers stored in MMKV, and rebuilds the
 * permission data. Both operations run on the injected dispatcher.
 */
package com.zalsano.general.repository

import com.blankj.utilcode.util.PathUtils
import com.zalsano.general.contro.UserContro
import com.zalsano.general.room.Cashier
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 用户仓库
 * @param dispatcher 协程调度器
 */
class UserRepository(private val dispatcher: CoroutineDispatcher) : BaseRepository(), UserContro {

    /**
     * 获取用户信息对象
     */
    @Suppress("UNUSED")
    suspend fun getCashierInfo(): Cashier = withContext(dispatcher) {
        currentCashier(mKv)
    }

    @Suppress("DEPRECATION")
    suspend fun updateCashierAuth() = withContext(dispatcher) {
        try {
            // The cashier is looked up by account and merchant number. A null decoded value
            // becomes an empty string.
            val cashier = db.cashierDao().getCashierByName(
                mKv.decodeString("cashier_account", "")
                    ?: "",
                mKv.decodeString("merchantNo", "") ?: ""
            )
            // 清除原有权限数据
            val kvUtil = MMKV.mmkvWithID(PathUtils.getExternalAppDataPath() + "/auth")
            // The auth store is cleared before the null check, so when no cashier matches, the
            // permissions are left empty.
            kvUtil.clear()

            if (cashier != null) {
                // 权限设置
                mKv.encode("CASHIER_DIS_AMOUNT", cashier.highestAllowanceMoney ?: 0.0)
                mKv.encode("CASHIER_DIS", cashier.highestDiscount ?: 1.0)
                cashierAuth(cashier, kvUtil)
                workInfo(db, cashier)
            }
        } catch (e: Exception) {
            // Any failure is printed and swallowed, so callers always see a normal return.
            e.printStackTrace()
        }
    }
}
