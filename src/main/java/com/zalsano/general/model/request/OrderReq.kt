package com.zalsano.general.model.request

/**
 * 订单查询条件；pageNumber 为加载的页码
 */
data class OrderReq(
    var orderNo: String? = null,
    var createDttmStart: String? = null,
    var createDttmEnd: String? = null,
    var orderType: Int? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var deliveryType: Int? = null,
    var queryTxt: String? = null,
    var sn: String? = null,
    var pageNumber: Int = 1
)
