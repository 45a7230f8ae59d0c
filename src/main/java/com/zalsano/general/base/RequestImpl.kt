/*
 * Wraps suspending calls that return a ReqsBaseBean envelope, either as a one-value Flow whose
 * call runs on the IO dispatcher, or as a Result. In the Result form, the envelope's code or any
 * thrown exception becomes Success or Error. Apart from coroutine cancellation, request never lets
 * a failure escape: each status code or exception type maps to a CustomException with a numeric
 * code and an ErrorMsg text, after logging and a Bugly crash report. The HashMap extension
 * serializes a parameter map into a JSON request body.
 */
package com.zalsano.general.base

import com.google.gson.Gson
import com.zalsano.general.model.Result
import com.zalsano.general.model.response.ReqsBaseBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException

interface RequestImpl {

    /**
     * Emits exactly one value, the result of call. flowOn makes call run on Dispatchers.IO, while
     * the onEach logging below runs in the collector's context. An exception from call is not
     * caught here and reaches the collector.
     */
    fun <T> getFlow(call: suspend () -> ReqsBaseBean<T>): Flow<ReqsBaseBean<T>> {
        return flow {
            emit(call())
        }.flowOn(Dispatchers.IO)
            .onEach {
                it.code
                Logger.i("getFlow, response>>> $it")
            }
    }


    /**
     * The method label only tags log and crash-report lines. Code 200 yields Success with the
     * envelope's data. 401 and every other code yield Error carrying errorMsg, falling back to
     * msg, then to an empty string.
     */
    suspend fun <T> request(method: String, call: suspend () -> ReqsBaseBean<T>): Result<out T> {
        return try {
            val response = call()
            Logger.i("$method, response>>> $response")
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$method, ${response.code}")
                    Result.Success(response.data)

                }
                401 -> {
                    Logger.printer("log", "$method, $response")
                    Result.Error(CustomException(401, response.errorMsg ?: response.msg ?: ""))

                }
                else -> {
                    Logger.printer("log", "$method, $response")
                    Result.Error(CustomException(1006, response.errorMsg ?: response.msg ?: ""))
                }
            }
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation still propagates instead of becoming an error
            // result.
            if (e is CancellationException) throw e
            Logger.e("$method, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$method, $e"))

            // Branch order matters: ConnectException, SocketTimeoutException,
            // SSLHandshakeException and UnknownHostException are all IOException subclasses, so
            // they must come before the IOException branch, which takes every remaining I/O
            // failure.
            when (e) {
                is ConnectException -> {
                    //网络不可用
                    Result.Error(
                        CustomException(
                            1001,
                            ErrorMsg.NETWORK_UNAVAILABLE
                        )
                    )
                }
                is SocketTimeoutException -> {
                    //连接超时
                    Result.Error(
                        CustomException(
                            1003,
                            ErrorMsg.TIMEOUT
                        )
                    )
                }
                is SSLHandshakeException -> { //证书出错
                    Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.UNSAFE
                        )
                    )
                }
                is HttpException ->{
                    Result.Error(CustomException(1004, ErrorMsg.SERVER_ERROR_404))
                }
                is JSONException ->{
                    Result.Error(CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR))
                }
                is UnknownHostException ->{
                    Result.Error(CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE))
                }
                is IOException -> {
                    Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.SERVER_UNSTART
                        )
                    )
                }
                else -> Result.Error(CustomException(1010, ErrorMsg.OTHER_ERROR))
            }
        }
    }

    /**
     * Gson turns the map into a JSON object, e.g. hashMapOf("page" to 1) becomes {"page":1}, sent
     * with the application/json media type.
     */
    fun <K, V> HashMap<K, V>.toRequestBody(): RequestBody {
        val jsonStr = Gson().toJson(this)
        return jsonStr.toRequestBody("application/json".toMediaType())
    }

}
