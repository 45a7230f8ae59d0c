package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.CurrReq
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Goods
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

// Goods lookups against the remote API; any failure is turned into an error result.
class GoodsRepository(
    private val dispatcher: CoroutineDispatcher
) : Goods() {

    /**
     * Fetches spec names and stores them locally. It returns nothing, so callers cannot tell
     * success from failure.
     */
    override suspend fun getGoodsSpec() {
        withContext(dispatcher) {
            val tag = "商品规格"
            val result = try {
                val response = RequestManager.instance.apiStore.getSpecNames()
                Logger.i("$tag, response>>> $response")
                if (response.code == 200) {
                    Logger.printer("log", "$tag, ${response.code}")
                    Result.Success(response.data)
                } else {
                    Logger.printer("log", "$tag, $response")
                    // Only 401 keeps its own code. Every other non-200 code collapses to 1006.
                    val errorCode = if (response.code == 401) 401 else 1006
                    // Prefers errorMsg, then msg, and falls back to an empty message when both are
                    // null.
                    val message = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(errorCode, message))
                }
            } catch (e: Exception) {
                Logger.e("$tag, $e")
                // The failure is logged and reported as a handled exception, then turned into an
                // Error result instead of propagating.
                CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
                // Order matters here. ConnectException, SocketTimeoutException,
                // UnknownHostException and SSLHandshakeException are all IOExceptions. They must
                // come before the IOException branch, or they would all be reported as
                // SERVER_UNSTART. HttpException and UnknownHostException both map to 1004.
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
            // Only a successful fetch is written through the dao. An error result is dropped
            // without a trace beyond the log and crash report.
            when (result) {
                is Result.Success -> db.goodsDao().saveSpec(result.data)
                is Result.Error -> {
                }
            }
        }
    }

    /**
     * Success data is nullable, so a 200 reply with no data yields Success(null).
     */
    override suspend fun verifyGoodsName(goodsName: String): Result<Boolean?> {
        return withContext(dispatcher) {
            val tag = "验证名称"
            try {
                val response =
                    RequestManager.instance.apiStore.verifyGoodsName(CurrReq(goodsName))
                Logger.i("$tag, response>>> $response")
                if (response.code == 200) {
                    Logger.printer("log", "$tag, ${response.code}")
                    Result.Success(response.data)
                } else {
                    Logger.printer("log", "$tag, $response")
                    val errorCode = if (response.code == 401) 401 else 1006
                    val message = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(errorCode, message))
                }
            } catch (e: Exception) {
                Logger.e("$tag, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
                // Same exception mapping as in getGoodsSpec. Keep the three copies in step.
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
        }
    }

    /**
     * The barcode goes to the API as a plain argument, unlike verifyGoodsName, which wraps its
     * name in CurrReq.
     */
    override suspend fun verifyBarCode(barCode: String): Result<Boolean?> {
        return withContext(dispatcher) {
            val tag = "验证条码"
            try {
                val response =
                    RequestManager.instance.apiStore.verifyBarCode(barCode)
                Logger.i("$tag, response>>> $response")
                if (response.code == 200) {
                    Logger.printer("log", "$tag, ${response.code}")
                    Result.Success(response.data)
                } else {
                    Logger.printer("log", "$tag, $response")
                    val errorCode = if (response.code == 401) 401 else 1006
                    val message = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(errorCode, message))
                }
            } catch (e: Exception) {
                Logger.e("$tag, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
                // Same exception mapping as the other two methods. Keep them in step.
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
        }
    }

}
