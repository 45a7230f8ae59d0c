package com.zalsano.general.model.request

/**
 * 骑手取消订单处理
 */
data class DeliveryCancelBean(
    var isAgree: Int,
    var orderNo: String
)
