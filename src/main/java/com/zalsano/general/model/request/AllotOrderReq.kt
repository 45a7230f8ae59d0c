package com.zalsano.general.model.request

import com.zalsano.general.model.response.AllotGoodsBean

/**
 * 调拨出库单
 */
data class AllotOrderReq(
    var receivingStoreId: String?,
    var receivingWarehouseId: String?,
    var distributionStoreId: String,
    var distributionWarehouseId: String,
    var billAmount: Double,
    var goodsMapMVOList: List<AllotGoodsBean>,
    var goodsNum: Double,
    var remarks: String?
)
