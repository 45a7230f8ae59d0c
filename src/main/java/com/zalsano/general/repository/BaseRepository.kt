/*
 * Base for repositories that wraps each network call and turns its result or exception into a
 * Result, with codes that callers can check. It also exposes the default MMKV store and the Room
 * database, and turns HashMaps into JSON request bodies.
 */
package com.zalsano.general.repository

import com.google.gson.Gson
import com.zalsano.general.model.Result
import com.zalsano.general.model.response.ReqsBaseBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.room.DBHelper
import com.zalsano.general.room.JavsRetailDb
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import retrofit2.HttpException

abstract class BaseRepository : CacheRepository() {
    /**
     * The default MMKV instance is obtained the first time it is used and then reused.
     */
    val mKv: MMKV by lazy { MMKV.defaultMMKV() }
    /**
     * Each access calls DBHelper.getDB() again instead of keeping a field.
     */
    val db: JavsRetailDb
        get() = DBHelper.getDB()

    /**
     * Server code 200 yields Success(data). Code 401 keeps 401 and any other code becomes 1006,
     * and both take errorMsg, then msg, then an empty string as the message.
     */
    suspend inline fun <T> request(method: String, call: suspend () -> ReqsBaseBean<T>): Result<T> {
        try {
            val response = call()
            Logger.i("$method, response>>> $response")
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$method, ${response.code}")
                    return Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$method, $response")
                    return Result.Error(CustomException(401, response.errorMsg ?: response.msg ?: ""))
                }
                else -> {
                    Logger.printer("log", "$method, $response")
                    return Result.Error(CustomException(1006, response.errorMsg ?: response.msg ?: ""))
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of becoming an
            // Error. This catch must stay before the generic Exception catch.
            throw e
        } catch (e: Exception) {
            Logger.e("$method, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$method, $e"))
            // ConnectException, SocketTimeoutException, UnknownHostException and
            // SSLHandshakeException are all IOExceptions, so they must be matched before the
            // IOException branch to keep their own codes.
            when (e) {
                is ConnectException -> {
                    return Result.Error(
                        CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                    )
                }
                is SocketTimeoutException -> {
                    return Result.Error(
                        CustomException(1003, ErrorMsg.TIMEOUT)
                    )
                }
                is HttpException -> {
                    // Every HttpException, whatever its HTTP status, maps to code 1004 with the
                    // 404 message. UnknownHostException shares code 1004.
                    return Result.Error(
                        CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                    )
                }
                is UnknownHostException -> {
                    return Result.Error(
                        CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                    )
                }
                is SSLHandshakeException -> {
                    return Result.Error(
                        CustomException(1002, ErrorMsg.UNSAFE)
                    )
                }
                is IOException -> {
                    return Result.Error(
                        CustomException(1002, ErrorMsg.SERVER_UNSTART)
                    )
                }
                is JSONException -> {
                    return Result.Error(
                        CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR)
                    )
                }
                else -> {
                    return Result.Error(
                        CustomException(1010, ErrorMsg.OTHER_ERROR)
                    )
                }
            }
        }
    }

    /**
     * Serializes the map with a new Gson instance and sends it as "application/json".
     */
    fun <K, V> HashMap<K, V>.toRequestBody(): RequestBody {
        val json = Gson().toJson(this)
        return json.toRequestBody("application/json".toMediaType())
    }

    /**
     * The member extension and this function would have the same JVM signature, because the
     * extension receiver becomes the first parameter, so the JvmName keeps them apart.
     */
    @JvmName("mapToRequestBody")
    fun <K, V> toRequestBody(map: HashMap<K, V>): RequestBody = map.toRequestBody()
}
