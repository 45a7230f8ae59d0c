package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.GoodsCateReq
import com.zalsano.general.model.request.SupplierReq
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Goods
import com.zalsano.general.room.DBHelper
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.room.SupplierBean
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.retail.net.RequestManager
import com.tencent.bugly.crashreport.CrashReport

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import org.json.JSONException

import retrofit2.HttpException

/**
 * Network-backed goods operations. Every call runs on the injected dispatcher, and remote failures
 * become Result.Error with a numeric code instead of being thrown.
 */
class GoodsRepository(private val dispatcher: CoroutineDispatcher) : Goods() {

    override suspend fun addCategories(params: GoodsCateReq): Result<GoodsCategoryBean> = withContext(dispatcher) {
        val checkflag = "添加分类"
        val result: Result<GoodsCategoryBean> = try {
            val resp = RequestManager.getInstance().apiStore.addGoodsCate(params)
            Logger.i("$checkflag, response>>> $resp")
            when (resp.code) {
                200 -> {
                    Logger.printer("log", "$checkflag, ${resp.code}")
                    Result.Success(resp.data)
                }
                // 401 keeps its own code so callers can tell an auth failure apart from other
                // server codes, which all map to 1006. The message prefers errorMsg, then msg,
                // then empty.
                401 -> {
                    Logger.printer("log", "$checkflag, $resp")
                    val msg = resp.errorMsg ?: resp.msg ?: ""
                    Result.Error(CustomException(401, msg))
                }
                else -> {
                    Logger.printer("log", "$checkflag, $resp")
                    val msg = resp.errorMsg ?: resp.msg ?: ""
                    Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$checkflag, $e")
            // The failure is reported as a handled exception and returned as Result.Error, so
            // callers never see it thrown.
            CrashReport.postCatchedException(java.lang.IllegalArgumentException("$checkflag, $e"))
            val msg = when (e) {
                is ConnectException -> {
                    CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SocketTimeoutException -> {
                    CustomException(1003, ErrorMsg.TIMEOUT)
                }
                is HttpException -> {
                    CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                }
                is UnknownHostException -> {
                    CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SSLHandshakeException -> {
                    CustomException(1002, ErrorMsg.UNSAFE)
                }
                is java.io.IOException -> {
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            Result.Error(msg)
        }
        // Cache the created category locally
        if (result is Result.Success) {
            // Written only after the server confirms creation, so the local table never holds a
            // category the server rejected.
            db.goodsDao().insertCategory(result.data)
        }
        result
    }

    /**
     * Lookup is local only and scoped to the store and merchant ids saved in mKv. openCombination
     * and father are not used here.
     */
    override suspend fun getGoodsByKey(key: String, openCombination: Int?, father: Boolean?): List<GoodsBean> = withContext(dispatcher) {
        val storeId = mKv.decodeString("storeId", "")
        val merchantId = mKv.decodeString("merchantId", "")
        db.goodsDao().getGoodsByKey(key, storeId = storeId, merchantId = merchantId)
    }

    override suspend fun getSpecGoodsByKey(key: String): GoodsBean = withContext(dispatcher) {
        val storeId = mKv.decodeString("storeId", "")
        val merchantId = mKv.decodeString("merchantId", "")
        db.goodsDao().getSpecGoodsByKey(key, storeId, merchantId)
    }

    override suspend fun getWidgetByKey(key: String): GoodsBean = withContext(dispatcher) {
        val storeId = mKv.decodeString("storeId", "")
        val merchantId = mKv.decodeString("merchantId", "")
        db.goodsDao().getWidgetByKey(key, storeId, merchantId)
    }

    /**
     * The outcome is not returned. Callers observe only the refreshed supplier table, and errors
     * are logged and reported.
     */
    override suspend fun getSupplier(params: SupplierReq): Unit = withContext(dispatcher) {
        val checkflag = "获取供应商"
        // Clear cached suppliers before fetching them again
        DBHelper.getDB().supplierDao().removeSupplier()
        val result: Result<List<SupplierBean>> = try {
            val resp = RequestManager.getInstance().apiStore.getSupplier(params)
            Logger.i("$checkflag, response>>> $resp")
            when (resp.code) {
                200 -> {
                    Logger.printer("log", "$checkflag, ${resp.code}")
                    Result.Success(resp.data)
                }
                401 -> {
                    Logger.printer("log", "$checkflag, $resp")
                    val msg = resp.errorMsg ?: resp.msg ?: ""
                    Result.Error(CustomException(401, msg))
                }
                else -> {
                    Logger.printer("log", "$checkflag, $resp")
                    val msg = resp.errorMsg ?: resp.msg ?: ""
                    Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$checkflag, $e")
            CrashReport.postCatchedException(java.lang.IllegalArgumentException("$checkflag, $e"))
            val msg = when (e) {
                is ConnectException -> {
                    CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SocketTimeoutException -> {
                    CustomException(1003, ErrorMsg.TIMEOUT)
                }
                is HttpException -> {
                    CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                }
                is UnknownHostException -> {
                    CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SSLHandshakeException -> {
                    CustomException(1002, ErrorMsg.UNSAFE)
                }
                is java.io.IOException -> {
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            Result.Error(msg)
        }
        // Only a 200 response is written, replacing the rows removed above.
        if (result is Result.Success) {
            db.supplierDao().insertSupplier(result.data)
        }
    }

}
