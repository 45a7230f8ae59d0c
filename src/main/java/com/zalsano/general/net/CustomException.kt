package com.zalsano.general.net

/**
 * A failed request as the app reports it: code is the server code (401) or the app's own error
 * number (1001 and up), errMsg the text shown to the user, also given as the exception message.
 * Callers pass them in order or name them errCode/errMsg or errorCode/message.
 */
class CustomException(
    errCode: Int = 0,
    errMsg: String = "",
    errorCode: Int = errCode,
    message: String = errMsg
) : Exception(message) {
    val code: Int = errorCode
    val errMsg: String = message
}
