package com.zalsano.general.model.request

import com.zalsano.general.model.response.IntegralGoods

/**
 * 积分兑换
 */
data class ExchangeGoodsReq(
    var orderNo: String,
    var memberId: String,
    var giftList: List<IntegralGoods>
)
