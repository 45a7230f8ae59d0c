/*
 * Requests goods records for the given IDs from the repository and, on success, prepares each
 * record before saving the whole batch through the goods DAO. Preparation flattens the barcode
 * list into one string and, when spec text is present, serializes the spec map list to JSON for
 * storage in the goods table.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.GoodsReq
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.model.response.SpecGoodsBean
import com.zalsano.general.room.GoodsBean
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal suspend fun GoodsViewModel.addGoodsTask(ids: List<String>) {
    val req =
        GoodsReq(goodsIdList = ids)
    val result = goodsRepository.getGoods(req)
    if (result is Result.Success) {
        val data = result.data as DataBaseBean<GoodsBean>?
        if (data != null) {
            data.records.forEach { goods ->
                run {

                    //构架商品条码
                    val goodsBarcode = StringBuilder()
                    // Each code is followed by a comma, so codes A and B give "A,B," with a
                    // trailing comma; a null list leaves an empty string.
                    goods.asGoodsBarcodeList?.forEach {
                        goodsBarcode.append(it.code).append(",")
                    }
                    goods.goodsRestBarcode = goodsBarcode.toString()


                    /**
                     * 保存商品规格信息到商品表中
                     */
                    if (!goods.specsStr.isNullOrEmpty()) {
                        goods.specGoodsList = Moshi.Builder().build()
                            .adapter<List<SpecGoodsBean>>(
                                Types.newParameterizedType(
                                    MutableList::class.java, SpecGoodsBean::class.java
                                )
                            )
                            .toJson(goods.asGoodsSpecsMapList)
                    }
                }
            }
            db.goodsDao().saveGoods(data.records)
        }
    } else {
        if (result is Result.Error) {
        }
    }
}
