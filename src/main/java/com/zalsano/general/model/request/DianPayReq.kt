package com.zalsano.general.model.request

/**
 * 扫码支付；amount 单位为分
 */
data class DianPayReq(
    var amount: String,
    var authCode: String,
    var extOrderNo: String,
    var payType: String,
    var serialNum: String?
)
