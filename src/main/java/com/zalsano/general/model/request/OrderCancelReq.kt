package com.zalsano.general.model.request

/**
 * 取消配送
 */
data class OrderCancelReq(
    var reasonId: Int,
    var reason: String,
    var orderNo: String
)
