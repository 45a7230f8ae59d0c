package com.zalsano.general.utils

/**
 * How a request tells its screen what happens: before() when it starts, after() when it ends,
 * message() for progress or success text, error() on failure (confirm asks for a dialog the user
 * must close instead of a toast).
 */
interface ResultCallback {
    fun before()
    fun after()
    fun message(msg: String)
    fun error(code: Int, errMsg: String, confirm: Boolean = false)
}
