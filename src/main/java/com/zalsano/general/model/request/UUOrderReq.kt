package com.zalsano.general.model.request

/**
 * UU下单
 */
data class UUOrderReq(
    var orderNo: String,
    var remark: String,
    var receiverId: Int?
)
