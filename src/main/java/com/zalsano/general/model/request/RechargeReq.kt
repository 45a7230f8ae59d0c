package com.zalsano.general.model.request

import com.zalsano.general.enums.PayType

/**
 * 会员充值
 */
data class RechargeReq(
    var memberId: Int? = null,
    var memberCategoryId: Int? = null,
    var orderNo: String? = null,
    var depositMoney: String? = null,
    var givingMoney: String = "",
    var giveIntegral: Int = 0,
    var payCode: String = "",
    var payType: Int = PayType.CASH_PAY.id,
    var genre: String = "",
    var sn: String = "",
    var mchntNo: String? = null,
    var merchantCode: String? = null,
    var storeCode: String? = null,
    var serialNum: String? = null
)
