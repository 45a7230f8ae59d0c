/*
 * Parses one push message; the ids can arrive at the top level or nested in data, and every field
 * may be null.
 */
package com.zalsano.general.model

/**
 * 推送消息；type 为消息类型，operationType 为 ADD/UPDATE/DELETE
 */
data class PushBean(
    val type: String?,
    val operationType: String?,
    val ids: List<String>?,
    val data: Data?,
    val merchantId: String?,
    val storeId: String?
) {
    data class Data(
        val ids: List<String>?
    )
}
