package com.zalsano.general.model.request

import com.zalsano.general.model.response.CheckInveGoodsBean

/**
 * 盘点单
 */
data class CheckInveReq(
    var batchNo: String? = null,
    var checkType: Int? = null,
    var goodsInfo: List<CheckInveGoodsBean>? = null,
    var remarks: String? = null,
    var storeId: String? = null,
    var warehouseId: String? = null,
    var weBlitemGoodsMapMVOList: MutableList<CheckInveGoodsBean>? = null
)
