package com.zalsano.general.model.request

/**
 * 商品查询
 */
data class GoodsReq(
    var pageNum: Int = 1,
    var pageSize: Int = 20,
    var orderNo: String? = null,
    var goodsIdList: List<String>? = null,
    var barCode: String? = null,
    var storeId: String? = null,
    var isOpenCombination: Int? = null,
    var otherName: String? = null,
    var statusList: List<Int?>? = null
)
