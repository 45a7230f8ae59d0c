package com.zalsano.general.model.request

/**
 * 库存查询；keyword 为条码或商品名
 */
data class StockQueryReq(
    var keyword: String? = null
)
