/*
 * Declares printReceiptTest, a suspend action with no result, for subclasses to implement.
 */
package com.zalsano.general.repository

/**
 * 设置仓库
 */
abstract class Setting : BaseRepository() {
    abstract suspend fun printReceiptTest()
}
