/*
 * Resolves a key to at most one goods record by cutting a goods number from it and scoping the
 * lookup to stored ids.
 */
package com.zalsano.retail.repository

import com.zalsano.general.room.GoodsBean

/**
 * 从 key 的第 2 到第 7 位取出商品编号，按当前门店和商户查询商品
 */
internal suspend fun GoodsRepository.getWidgetByKeyBlock(key: String): GoodsBean? {
    // Takes the five characters at indices 2 to 6: "AB12345XY" gives "12345". Keys shorter than
    // seven characters throw.
    val goodsNo = key.substring(2, 7)
    val storeId = mKv.decodeString("storeId","")
    val merchantId = mKv.decodeString("merchantId","")
    return db.goodsDao().queryGoodsByGoodsNo(goodsNo, storeId, merchantId)
}
