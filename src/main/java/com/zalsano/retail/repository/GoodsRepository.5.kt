package com.zalsano.retail.repository

import com.zalsano.general.model.Result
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

/**
 * Each method runs one request on the injected dispatcher and never throws on request failure. It
 * yields Result.Success(data) only for body code 200. Anything else becomes
 * Result.Error(CustomException) with 401, 1006, or a 1001–1010 code for a thrown exception.
 */
class GoodsRepository constructor(private val dispatcher: CoroutineDispatcher) : Goods() {
    // 品牌数据
    suspend fun getGoodsBrand() =
        withContext(dispatcher) {
            // Label prefixed to every log line and crash report from this call.
            val functionName = "品牌"
            try {
                val response =
                    RequestManager.getInstance().apiStore.getGoodsBrand()
                // Logs the whole response, data included.
                Logger.i("$functionName, response>>> $response")
                // response.code is the code in the response body. A transport-level HTTP error
                // arrives as HttpException in the catch below instead.
                when (response.code) {
                    200 -> {
                        Logger.printer("log", "$functionName, ${response.code}")
                        Result.Success(response.data)
                    }
                    // 401 keeps its own code so callers can separate it from generic failures
                    // (1006). The message falls back from errorMsg to msg to an empty string, so
                    // it is never null.
                    401 -> {
                        Logger.printer("log", "$functionName, $response")
                        // Returning from withContext early gives the same result as letting the
                        // when value fall through, as the 200 branch does.
                        return@withContext Result.Error(
                            CustomException(
                                401,
                                response.errorMsg ?: response.msg ?: "",
                            ),
                        )
                    }
                    else -> {
                        // error
                        Logger.printer("log", "$functionName, $response")
                        return@withContext Result.Error(
                            CustomException(
                                1006,
                                response.errorMsg ?: response.msg ?: "",
                            ),
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.e("$functionName, $e")
                // The report carries only the text of e, and the label says which call failed. Its
                // stack trace points here, not at the original throw site.
                CrashReport.postCatchedException(IllegalArgumentException("$functionName, $e"))
                // Order matters: ConnectException, SocketTimeoutException, UnknownHostException
                // and SSLHandshakeException are all IOException subclasses, so the IOException
                // branch must stay below them or it would absorb them. JSONException is not an
                // IOException, so it reaches its own branch either way.
                when (e) {
                    is ConnectException -> Result.Error(
                        CustomException(
                            1001,
                            ErrorMsg.NETWORK_UNAVAILABLE,
                        ),
                    )
                    is SocketTimeoutException -> Result.Error(
                        CustomException(
                            1003,
                            ErrorMsg.TIMEOUT,
                        ),
                    )
                    is HttpException -> Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.SERVER_ERROR_404,
                        ),
                    )
                    is UnknownHostException -> Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.NETWORK_UNAVAILABLE,
                        ),
                    )
                    is SSLHandshakeException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.UNSAFE,
                        ),
                    )
                    is IOException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.SERVER_UNSTART,
                        ),
                    )
                    is JSONException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.DATA_FORMAT_ERROR,
                        ),
                    )
                    else -> Result.Error(
                        CustomException(
                            1010,
                            ErrorMsg.OTHER_ERROR,
                        ),
                    )
                }
            }
        }

    // 添加品牌
    suspend fun addBrand(name: String) =
        withContext(dispatcher) {
            val functionName = "添加品牌"
            try {
                // Only "name" goes into the body. An empty or blank name is sent as given, since
                // nothing here checks it.
                val body = hashMapOf<String, Any?>()
                body["name"] = name
                val response =
                    RequestManager.getInstance().apiStore
                        .addBrand(body.toRequestBody())
                Logger.i("$functionName, response>>> $response")
                // Same code handling as getGoodsBrand. The 200 result is whatever response.data
                // holds, with no check here that a brand was created.
                when (response.code) {
                    200 -> {
                        Logger.printer("log", "$functionName, ${response.code}")
                        Result.Success(response.data)
                    }
                    401 -> {
                        Logger.printer("log", "$functionName, $response")
                        return@withContext Result.Error(
                            CustomException(
                                401,
                                response.errorMsg ?: response.msg ?: "",
                            ),
                        )
                    }
                    else -> {
                        // error
                        Logger.printer("log", "$functionName, $response")
                        return@withContext Result.Error(
                            CustomException(
                                1006,
                                response.errorMsg ?: response.msg ?: "",
                            ),
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.e("$functionName, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$functionName, $e"))
                // Same exception mapping and branch order as getGoodsBrand. A new branch for an
                // IOException subclass has to go above the IOException case.
                when (e) {
                    is ConnectException -> Result.Error(
                        CustomException(
                            1001,
                            ErrorMsg.NETWORK_UNAVAILABLE,
                        ),
                    )
                    is SocketTimeoutException -> Result.Error(
                        CustomException(
                            1003,
                            ErrorMsg.TIMEOUT,
                        ),
                    )
                    is HttpException -> Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.SERVER_ERROR_404,
                        ),
                    )
                    is UnknownHostException -> Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.NETWORK_UNAVAILABLE,
                        ),
                    )
                    is SSLHandshakeException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.UNSAFE,
                        ),
                    )
                    is IOException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.SERVER_UNSTART,
                        ),
                    )
                    is JSONException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.DATA_FORMAT_ERROR,
                        ),
                    )
                    else -> Result.Error(
                        CustomException(
                            1010,
                            ErrorMsg.OTHER_ERROR,
                        ),
                    )
                }
            }
        }

    // 单位数据
    suspend fun getGoodsUnit() =
        withContext(dispatcher) {
            // Same request and error contract as getGoodsBrand, differing only in the endpoint and
            // this label.
            val functionName = "单位"
            try {
                val response =
                    RequestManager.getInstance().apiStore.getGoodsUnit()
                Logger.i("$functionName, response>>> $response")
                when (response.code) {
                    200 -> {
                        Logger.printer("log", "$functionName, ${response.code}")
                        Result.Success(response.data)
                    }
                    401 -> {
                        Logger.printer("log", "$functionName, $response")
                        return@withContext Result.Error(
                            CustomException(
                                401,
                                response.errorMsg ?: response.msg ?: "",
                            ),
                        )
                    }
                    else -> {
                        // error
                        Logger.printer("log", "$functionName, $response")
                        return@withContext Result.Error(
                            CustomException(
                                1006,
                                response.errorMsg ?: response.msg ?: "",
                            ),
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.e("$functionName, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$functionName, $e"))
                // Mirrors getGoodsBrand's mapping, so the same failure yields the same code from
                // every method here.
                when (e) {
                    is ConnectException -> Result.Error(
                        CustomException(
                            1001,
                            ErrorMsg.NETWORK_UNAVAILABLE,
                        ),
                    )
                    is SocketTimeoutException -> Result.Error(
                        CustomException(
                            1003,
                            ErrorMsg.TIMEOUT,
                        ),
                    )
                    is HttpException -> Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.SERVER_ERROR_404,
                        ),
                    )
                    is UnknownHostException -> Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.NETWORK_UNAVAILABLE,
                        ),
                    )
                    is SSLHandshakeException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.UNSAFE,
                        ),
                    )
                    is IOException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.SERVER_UNSTART,
                        ),
                    )
                    is JSONException -> Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.DATA_FORMAT_ERROR,
                        ),
                    )
                    else -> Result.Error(
                        CustomException(
                            1010,
                            ErrorMsg.OTHER_ERROR,
                        ),
                    )
                }
            }
        }
}
