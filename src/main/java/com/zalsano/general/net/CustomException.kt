package com.zalsano.general.net

/**
 * A failed request as the app reports it: code is the server code (401) or the app's own error
 * number (1001 and up), errMsg the text shown to the user, also given as the exception message.
 */
class CustomException(errCode: Int, val errMsg: String) : Exception(errMsg) {
    val code: Int = errCode
}
