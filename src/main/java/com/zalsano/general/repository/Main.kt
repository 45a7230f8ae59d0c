/*
 * Declares a heartbeat that returns Result and a netSpeed call that returns a NetSpeedBean
 * directly, both for subclasses.
 */
package com.zalsano.general.repository

import com.zalsano.general.model.NetSpeedBean
import com.zalsano.general.model.Result

/**
 * 首页仓库
 */
abstract class Main : BaseRepository() {
    abstract suspend fun heartDetect(): Result<Any>

    abstract suspend fun netSpeed(): NetSpeedBean
}
