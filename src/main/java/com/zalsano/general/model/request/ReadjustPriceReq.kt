/*
 * Carries goods with new prices; adjustmentGoodsMapList only returns goodsSpecsMapList, so both
 * names expose one list.
 */
package com.zalsano.general.model.request

import com.zalsano.general.model.response.DrpGoodsBean

/**
 * 调价；seStoreIds 为调价门店
 */
data class ReadjustPriceReq(
    var goodsSpecsMapList: List<DrpGoodsBean>,
    var seStoreIds: List<String?>? = null
) {
    val adjustmentGoodsMapList: List<DrpGoodsBean>
        get() = goodsSpecsMapList
}
