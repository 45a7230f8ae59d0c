package com.zalsano.general.model.request

/**
 * 充值记录
 */
data class RechargeRecordReq(
    var memberId: String,
    var pageNumber: Int = 1
)
