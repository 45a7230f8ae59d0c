/*
 * Declares login for subclasses and exposes the inherited database and MMKV store, which Java
 * callers see as database() and kv().
 */
package com.zalsano.general.repository

import com.zalsano.general.model.Result
import com.zalsano.general.room.JavsRetailDb
import com.tencent.mmkv.MMKV

/**
 * 登录仓库
 */
abstract class Login : BaseRepository() {
    @JvmName("database")
    fun getDb(): JavsRetailDb = db

    @JvmName("kv")
    fun getMKv(): MMKV = mKv

    abstract suspend fun login(params: HashMap<String, Any>, isOffSales: Boolean): Result<Any>
}
