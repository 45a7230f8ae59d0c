package com.zalsano.general.model.request

/**
 * 上传本地订单
 */
data class SyncOrderReq(
    var orderList: List<SettleReq>,
    var sn: String
)
