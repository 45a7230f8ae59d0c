/*
 * Declares shopConfig, a suspend call with no return value, for subclasses to implement.
 */
package com.zalsano.general.repository

/**
 * 店铺配置仓库
 */
abstract class ShopConfig : BaseRepository() {
    abstract suspend fun shopConfig()
}
