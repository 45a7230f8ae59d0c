/*
 * Looks up goods for the given IDs through the repository and, when the call succeeds with data,
 * rewrites each record's barcode and spec fields before storing the full record list via the goods
 * DAO.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.GoodsReq
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.model.response.SpecGoodsBean
import com.zalsano.general.room.GoodsBean
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal suspend fun GoodsViewModel.getGoodsByIdTask(ids: List<String>) {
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
                    // Appends every barcode code plus a comma, so codes 111 and 222 become
                    // "111,222,"; with a null list the field is set to an empty string.
                    goods.asGoodsBarcodeList?.forEach {
                        goodsBarcode.append(it.code).append(",")
                    }
                    goods.goodsRestBarcode = goodsBarcode.toString()


                    /**
                     * 保存商品规格信息到商品表中
                     */
                    if (!goods.specsStr.isNullOrEmpty()) {
                        // The spec JSON is built from the mapped spec list, not from specsStr
                        // itself; specsStr only decides whether this step runs.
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
