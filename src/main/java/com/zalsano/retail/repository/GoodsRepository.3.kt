package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.AddGoodsReq
import com.zalsano.general.model.response.CloudGoodsBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Goods
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException
import retrofit2.HttpException

class GoodsRepository : Goods() {

    /**
     * Network and database work both run on the IO dispatcher.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val mutex = Mutex()


    override suspend fun goodsCloud(barCode: String): Result<CloudGoodsBean?> = withContext(dispatcher) {
        val tag = "云库查询商品"
        try {
            val response = RequestManager.getInstance().apiStore.goodsCloud(barCode)
            Logger.i("${tag}, response>>> $response")
            // A 401 keeps its own code so callers can tell it apart from other server failures,
            // which all map to 1006.
            return@withContext when (response.code) {
                200 -> {
                    Logger.printer("log", "${tag}, ${response.code}")
                    val data = response.data
                    Result.Success(data)
                }
                401 -> {
                    Logger.printer("log", "${tag}, $response")
                    // errorMsg is preferred over msg, and the text is empty when both are null.
                    val errMsg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(401, errMsg))
                }
                else -> {
                    Logger.printer("log", "${tag}, $response")
                    val errMsg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(1006, errMsg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$tag, $e")
            // Wrapping in a new exception puts the operation tag into the crash report while the
            // app keeps running.
            val ex = IllegalArgumentException("$tag, $e")
            CrashReport.postCatchedException(ex)
            // Order matters: ConnectException, SocketTimeoutException, UnknownHostException and
            // SSLHandshakeException are all IOExceptions, so they must be matched before the
            // IOException branch or they would all report SERVER_UNSTART.
            return@withContext when (e) {
                is ConnectException -> Result.Error(CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE))
                is SocketTimeoutException -> Result.Error(CustomException(1003, ErrorMsg.TIMEOUT))
                is HttpException -> Result.Error(CustomException(1004, ErrorMsg.SERVER_ERROR_404))
                is UnknownHostException -> Result.Error(CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE))
                is SSLHandshakeException -> Result.Error(CustomException(1002, ErrorMsg.UNSAFE))
                is IOException -> Result.Error(CustomException(1002, ErrorMsg.SERVER_UNSTART))
                is JSONException -> Result.Error(CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR))
                else -> Result.Error(CustomException(1010, ErrorMsg.OTHER_ERROR))
            }
        }
    }

    override suspend fun addGoods(goods: AddGoodsReq): Result<Any?> = withContext(dispatcher) {
        val tag = "添加商品"
        val result: Result<GoodsBean?> = try {
            val resp = RequestManager.getInstance().apiStore.addGoods(goods)
            Logger.i("${tag}, response>>> $resp")
            when(resp.code) {
                200 -> {
                    Logger.printer("log", "${tag}, ${resp.code}")
                    val data = resp.data
                    Result.Success(data)
                }
                401 -> {
                    Logger.printer("log", "${tag}, $resp")
                    val errMsg = resp.errorMsg ?: resp.msg ?: ""
                    Result.Error(CustomException(401, errMsg))
                }
                else -> {
                    Logger.printer("log", "${tag}, $resp")
                    val errMsg = resp.errorMsg ?: resp.msg ?: ""
                    Result.Error(CustomException(1006, errMsg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$tag, $e")
            val ex = IllegalArgumentException("$tag, $e")
            CrashReport.postCatchedException(ex)
            // Same order rule as in goodsCloud: the specific IOException subclasses come before
            // IOException itself.
            when (e) {
                is ConnectException -> Result.Error(CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE))
                is SocketTimeoutException -> Result.Error(CustomException(1003, ErrorMsg.TIMEOUT))
                is HttpException -> Result.Error(CustomException(1004, ErrorMsg.SERVER_ERROR_404))
                is UnknownHostException -> Result.Error(CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE))
                is SSLHandshakeException -> Result.Error(CustomException(1002, ErrorMsg.UNSAFE))
                is IOException -> Result.Error(CustomException(1002, ErrorMsg.SERVER_UNSTART))
                is JSONException -> Result.Error(CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR))
                else -> Result.Error(CustomException(1010, ErrorMsg.OTHER_ERROR))
            }
        }

        // On any error, nothing is refreshed or saved locally, and the error goes back unchanged.
        if (result !is Result.Success) return@withContext result

        //  更新商品分类
        getGoodsCategory()

        // A 200 response with null data throws here, outside the try, so it is not turned into a
        // Result.Error.
        val data = result.data!!
        // The stored row takes its goodsName from name, and a null name becomes an empty string.
        data.goodsName = data.name ?: ""

        // Serializes saves from concurrent addGoods calls on this repository instance.
        mutex.withLock {
            //保存商品
            db.goodsDao().saveGoods(data)
        }

        return@withContext result
    }

    override suspend fun queryGoodsCategory(): Flow<List<GoodsCategoryBean?>?> = withContext(dispatcher) {
        return@withContext db.goodsDao().observeGoodsCate()
    }

}
