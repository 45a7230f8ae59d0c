package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.GoodsCateReq
import com.zalsano.general.model.request.GoodsReq
import com.zalsano.general.model.request.ReadjustPriceReq
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.model.response.DrpGoodsBean
import com.zalsano.general.model.response.GoodsCateBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Goods
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.retail.net.RequestManager
import com.tencent.bugly.crashreport.CrashReport
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException

/**
 * Goods repository. Network calls run on the repository's dispatcher and
 * turn failures into error results.
 */
class GoodsRepository(private val dispatcher: CoroutineDispatcher) : Goods() {

    override suspend fun getGoodsByBarcode(
        otherName: String?,
        barcode: String?,
        storeId: String?,
        isOpenCombination: Int?,
        statusList: List<Int?>?
    ): Result<DataBaseBean<DrpGoodsBean>?> = withContext(dispatcher) {
        val tag = "通过条码获取商品"
        try {
            val response =
                RequestManager.instance.apiStore.getGoodsByBarcode(
                    GoodsReq(
                        barCode = barcode,
                        isOpenCombination = isOpenCombination,
                        storeId = storeId,
                        statusList = statusList,
                        otherName = otherName
                    )
                )
            Logger.i("$tag, response>>> $response")
            // Only 401 keeps its own code, so callers can tell a login failure apart. Every other
            // non-200 code becomes 1006.
            when (response.code) {
                401 -> {
                    Logger.printer("log", "$tag, $response")
                    // The message falls back from errorMsg to msg, then to an empty string.
                    var msg = response.errorMsg ?: (response.msg ?: "")
                    return@withContext Result.Error(CustomException(401, msg))
                }

                200 -> {
                    // On success only the code is logged, not the full response.
                    Logger.printer("log", "$tag, ${response.code}")
                    return@withContext Result.Success(response.data)
                }

                else -> {
                    Logger.printer("log", "$tag, $response")
                    var msg = response.errorMsg ?: (response.msg ?: "")
                    return@withContext Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$tag, $e")
            // The caught exception is wrapped with the tag so the crash report shows which call
            // failed.
            CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
            // Order matters here: ConnectException, SocketTimeoutException, UnknownHostException
            // and SSLHandshakeException are all IOExceptions, so they must stay above the
            // IOException branch or they would be reported as SERVER_UNSTART.
            return@withContext Result.Error(
                when (e) {
                    is ConnectException -> CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                    is SocketTimeoutException -> CustomException(1003, ErrorMsg.TIMEOUT)
                    is HttpException -> CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                    is UnknownHostException -> CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                    is SSLHandshakeException -> CustomException(1002, ErrorMsg.UNSAFE)
                    is IOException -> CustomException(1002, ErrorMsg.SERVER_UNSTART)
                    is JSONException -> CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                    else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            )
        }
    }


    override suspend fun readjustPrice(params: ReadjustPriceReq): Result<Any?> =
        withContext(dispatcher) {
            val tag = "调价"
            val result = try {
                // This changes the caller's request object in place. The store id comes from mKv,
                // and "-1" is used when no store id is stored.
                params.apply {
                    seStoreIds = listOf(mKv.decodeString("storeId", "-1"))
                }
                val response =
                    RequestManager.instance.apiStore.readjustPrice(params)
                Logger.i("$tag, response>>> $response")
                when (response.code) {
                    401 -> {
                        Logger.printer("log", "$tag, $response")
                        var msg = response.errorMsg ?: (response.msg ?: "")
                        Result.Error(CustomException(401, msg))
                    }

                    200 -> {
                        Logger.printer("log", "$tag, ${response.code}")
                        Result.Success(response.data)
                    }

                    else -> {
                        Logger.printer("log", "$tag, $response")
                        var msg = response.errorMsg ?: (response.msg ?: "")
                        Result.Error(CustomException(1006, msg))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$tag, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
                // Same mapping and order as getGoodsByBarcode: the IOException subclasses must
                // come before IOException itself.
                Result.Error(
                    when (e) {
                        is ConnectException -> CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SocketTimeoutException -> CustomException(1003, ErrorMsg.TIMEOUT)
                        is HttpException -> CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                        is UnknownHostException -> CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SSLHandshakeException -> CustomException(1002, ErrorMsg.UNSAFE)
                        is IOException -> CustomException(1002, ErrorMsg.SERVER_UNSTART)
                        is JSONException -> CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                        else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                    }
                )
            }
            // The local goods table is updated only after the server accepts the price change.
            // Because this step is outside the try, a database exception reaches the caller
            // instead of becoming a Result.Error.
            if (result is Result.Success<*>) {
                val goodsList = mutableListOf<GoodsBean>()
                params.adjustmentGoodsMapList.map {
                    // Barcodes with no local row are skipped. A null paRetailPrice is stored as
                    // 0.0.
                    db.goodsDao().getGoodsByKey(it.barCode)?.apply {
                        retailPrice = it.paRetailPrice ?: 0.0
                        goodsList.add(this)
                    }
                }
                // All found rows are saved in one call after the loop.
                db.goodsDao().saveGoods(goodsList)
            }
            // The network result is returned unchanged, whether or not any local rows were
            // updated.
            result
        }


    override suspend fun getGoodsCate(parentId: Int): Result<MutableList<GoodsCateBean>?> =
        withContext(dispatcher) {
            val tag = "商品分类"
            try {
                // The request takes parentId as a string, so an Int like 5 is sent as "5".
                val response = RequestManager.instance.apiStore.goodsCate(GoodsCateReq(parentId.toString()))
                Logger.i("$tag, response>>> $response")
                when (response.code) {
                    401 -> {
                        Logger.printer("log", "$tag, $response")
                        var msg = response.errorMsg ?: (response.msg ?: "")
                        return@withContext Result.Error(CustomException(401, msg))
                    }

                    200 -> {
                        Logger.printer("log", "$tag, ${response.code}")
                        return@withContext Result.Success(response.data)
                    }

                    else -> {
                        Logger.printer("log", "$tag, $response")
                        var msg = response.errorMsg ?: (response.msg ?: "")
                        return@withContext Result.Error(CustomException(1006, msg))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$tag, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
                // Same mapping and order as getGoodsByBarcode: the IOException subclasses must
                // come before IOException itself.
                return@withContext Result.Error(
                    when (e) {
                        is ConnectException -> CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SocketTimeoutException -> CustomException(1003, ErrorMsg.TIMEOUT)
                        is HttpException -> CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                        is UnknownHostException -> CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                        is SSLHandshakeException -> CustomException(1002, ErrorMsg.UNSAFE)
                        is IOException -> CustomException(1002, ErrorMsg.SERVER_UNSTART)
                        is JSONException -> CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                        else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                    }
                )
            }
        }

}
