package com.zalsano.general.model.request

/**
 * 修改线上订单状态；type 为新状态
 */
data class UpdateOnlineOrderReq(
    var id: Int,
    var type: Int,
    var refuseRemarks: String? = null,
    var returnShopping: Boolean = true
)
