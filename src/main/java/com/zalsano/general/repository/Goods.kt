/*
 * Declares the goods operations for subclasses, most of them returning results wrapped in Result,
 * and exposes the inherited database. getGoodsCategories, getGoodsSpec and getSupplier return
 * nothing, so whatever they do shows only as side effects.
 */
package com.zalsano.general.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.AddGoodsReq
import com.zalsano.general.model.request.BaseSnReqBean
import com.zalsano.general.model.request.GoodsCateReq
import com.zalsano.general.model.request.GoodsReq
import com.zalsano.general.model.request.ReadjustPriceReq
import com.zalsano.general.model.request.SupplierReq
import com.zalsano.general.model.response.CloudGoodsBean
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.model.response.DrpGoodsBean
import com.zalsano.general.model.response.GoodsCateBean
import com.zalsano.general.model.response.StaticTypeBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.room.JavsRetailDb
import kotlinx.coroutines.flow.Flow

/**
 * 商品仓库
 */
abstract class Goods : BaseRepository() {
    /**
     * Java callers see this as database(), while Kotlin callers use getDb().
     */
    @JvmName("database")
    fun getDb(): JavsRetailDb = db

    abstract suspend fun getGoodsCategories()

    abstract suspend fun getGoodsAllCate(): Result<MutableList<GoodsCategoryBean>?>

    abstract suspend fun getGoodsUrl(params: BaseSnReqBean): Result<String?>

    abstract suspend fun getGoodsType(): Result<MutableList<StaticTypeBean>>

    abstract suspend fun getGoodsSpec()

    /**
     * verifyGoodsName and verifyBarCode both wrap a nullable Boolean, so a Result may carry no
     * answer.
     */
    abstract suspend fun verifyGoodsName(goodsName: String): Result<Boolean?>

    abstract suspend fun verifyBarCode(barCode: String): Result<Boolean?>

    abstract suspend fun goodsCloud(barCode: String): Result<CloudGoodsBean?>

    abstract suspend fun addGoods(goods: AddGoodsReq): Result<Any?>

    /**
     * A suspend call that returns a Flow, so callers collect the category lists as the Flow emits
     * them.
     */
    abstract suspend fun queryGoodsCategory(): Flow<List<GoodsCategoryBean>>

    /**
     * Every filter is nullable, and the results come as a DataBaseBean of DrpGoodsBean inside
     * Result.
     */
    abstract suspend fun getGoodsByBarcode(
        otherName: String?,
        barcode: String?,
        storeId: String?,
        isOpenCombination: Int?,
        statusList: List<Int?>?
    ): Result<DataBaseBean<DrpGoodsBean>?>

    abstract suspend fun readjustPrice(params: ReadjustPriceReq): Result<Any?>

    abstract suspend fun getGoodsCate(parentId: Int): Result<MutableList<GoodsCateBean>?>

    abstract suspend fun addCategories(params: GoodsCateReq): Result<GoodsCategoryBean>

    /**
     * Unlike most methods here, this returns a plain GoodsBean list without Result;
     * openCombination and father default to null.
     */
    abstract suspend fun getGoodsByKey(key: String, openCombination: Int? = null, father: Boolean? = null): List<GoodsBean>

    /**
     * This may return null, so callers must handle a missing GoodsBean; getWidgetByKey has the
     * same signature.
     */
    abstract suspend fun getSpecGoodsByKey(key: String): GoodsBean?

    abstract suspend fun getWidgetByKey(key: String): GoodsBean?

    abstract suspend fun getSupplier(params: SupplierReq)

    abstract suspend fun getGoods(params: GoodsReq): Result<DataBaseBean<GoodsBean>>
}
