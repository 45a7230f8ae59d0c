package com.zalsano.general.model.response

/**
 * The envelope of every server answer: code 200 is success and data the payload; otherwise
 * errorMsg, or msg when errorMsg is null, tells why.
 */
data class ReqsBaseBean<T>(
    val code: Int,
    val msg: String,
    val errorMsg: String?,
    val data: T
)
