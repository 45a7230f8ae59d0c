package com.zalsano.general.model.request

/**
 * 达达下单
 */
data class DadaOrderReq(
    var id: Int,
    var orderNo: String,
    var distance: String,
    var deliverFee: Double,
    var deliveryNo: String,
    var sn: String,
    var remark: String
)
