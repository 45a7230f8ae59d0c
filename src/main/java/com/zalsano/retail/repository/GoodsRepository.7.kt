package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.GoodsReq
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Goods
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.SupplierBean
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.retail.net.RequestManager
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * Each call runs on the injected dispatcher and never throws a caught Exception out to the caller.
 * Failures come back as Result.Error carrying a CustomException code: 401 for auth, 1006 for any
 * other server code, and 1001 to 1010 for local failures.
 */
class GoodsRepository(private val dispatcher: CoroutineDispatcher) : Goods() {


    /**
     * On code 200, Success wraps response.data as returned, with no further checks.
     */
    suspend fun getSupplier(): Result<List<SupplierBean>> = withContext(dispatcher) {
        val requestInfo = "获取供应商"
        try {
            val response = RequestManager.instance.apiStore.getSupplier()

            Logger.i("$requestInfo, response>>> $response")
            // This code is read from the parsed response body, so it can differ from the HTTP
            // status.
            return@withContext when (response.code) {
                200 -> {
                    Logger.printer("log", "$requestInfo, ${response.code}")
                    val data = response.data
                    Result.Success(data)
                }
                // 401 keeps its own code, so callers can tell an auth failure from the generic
                // 1006 below.
                401 -> {
                    Logger.printer("log", "$requestInfo, $response")
                    // The message falls back from errorMsg to msg, then to an empty string, so the
                    // exception message is never null.
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(401, msg))
                }
                else -> {
                    Logger.printer("log", "$requestInfo, $response")
                    val msg = response.errorMsg ?: response.msg ?: ""
                    // Every server code other than 200 and 401 collapses into 1006, and the
                    // original code is kept only in the log.
                    Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$requestInfo, $e")
            // Only the message text of e reaches the crash report. The wrapper is created here, so
            // its stack trace points at this catch block, not where e was thrown.
            CrashReport.postCatchedException(java.lang.IllegalArgumentException("$requestInfo, $e"))
            // The network branches must stay above the IOException branch: ConnectException,
            // SocketTimeoutException, UnknownHostException and SSLHandshakeException are all
            // IOException subclasses and would otherwise be reported as SERVER_UNSTART.
            // HttpException and JSONException are not IOExceptions, so their position does not
            // matter.
            val error: CustomException = when (e) {
                is ConnectException -> {
                    CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SocketTimeoutException -> {
                    CustomException(1003, ErrorMsg.TIMEOUT)
                }
                is HttpException -> {
                    // Every HttpException gets the same code and message, whatever its status.
                    CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                }
                is UnknownHostException -> {
                    CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                }
                is SSLHandshakeException -> {
                    CustomException(1002, ErrorMsg.UNSAFE)
                }
                is IOException -> {
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            return@withContext Result.Error(error)
        }
    }

    /**
     * contactName and phone default to empty strings, so all three keys are always sent, never
     * omitted.
     */
    suspend fun addSupplier(
        name: String,
        contactName: String = "",
        phone: String = ""
    ): Result<Any> = withContext(dispatcher) {
        val requestInfo = "添加供应商"
        try {
            val params = HashMap<String, String>()
            params["name"] = name
            params["contact"] = contactName
            params["phone"] = phone

            // 转化为requestBody
            val requestBody = toRequestBody(params)

            val response = RequestManager.instance.apiStore.addSupplier(requestBody)

            Logger.i("$requestInfo, response>>> $response")
            return@withContext when (response.code) {
                200 -> {
                    Logger.printer("log", "$requestInfo, ${response.code}")
                    val body = response.data
                    Result.Success(body)
                }
                401 -> {
                    Logger.printer("log", "$requestInfo, $response")
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(401, msg))
                }
                else -> {
                    Logger.printer("log", "$requestInfo, $response")
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$requestInfo, $e")
            CrashReport.postCatchedException(java.lang.IllegalArgumentException("$requestInfo, $e"))
            // Same ordering rule: IOException must stay below its subclasses.
            val error: CustomException = when (e) {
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
                is IOException -> {
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            return@withContext Result.Error(error)
        }
    }

    /**
     * The response is handled the same way as getSupplier. The GoodsReq is passed to the API
     * unchanged.
     */
    override suspend fun getGoods(
        params: GoodsReq
    ): Result<DataBaseBean<GoodsBean>> = withContext(dispatcher) {
        val requestInfo = "获取商品"
        try {
            val response = RequestManager.instance.apiStore.getGoods(params)

            Logger.i("$requestInfo, response>>> $response")
            return@withContext when (response.code) {
                200 -> {
                    Logger.printer("log", "$requestInfo, ${response.code}")
                    val data = response.data
                    Result.Success(data)
                }
                401 -> {
                    Logger.printer("log", "$requestInfo, $response")
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(401, msg))
                }
                else -> {
                    Logger.printer("log", "$requestInfo, $response")
                    val msg = response.errorMsg ?: response.msg ?: ""
                    Result.Error(CustomException(1006, msg))
                }
            }
        } catch (e: Exception) {
            Logger.e("$requestInfo, $e")
            CrashReport.postCatchedException(java.lang.IllegalArgumentException("$requestInfo, $e"))
            // Same ordering rule: IOException must stay below its subclasses.
            val error: CustomException = when (e) {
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
                is IOException -> {
                    CustomException(1002, ErrorMsg.SERVER_UNSTART)
                }
                is JSONException -> {
                    CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                }
                else -> {
                    CustomException(1010, ErrorMsg.OTHER_ERROR)
                }
            }
            return@withContext Result.Error(error)
        }
    }
}
