package com.zalsano.retail.repository

import android.os.Handler
import android.os.Looper
import com.zalsano.general.model.Result
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Goods
import com.zalsano.general.room.SpecBean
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
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException

class GoodsRepository : Goods() {
    /**
     * Every withContext block below runs on the main thread through this Handler, not on an IO
     * pool. Suspending network calls don't hold the thread, but any blocking call placed in these
     * blocks stalls the UI.
     */
    private val dispatcher: CoroutineDispatcher = Handler(Looper.getMainLooper()).asCoroutineDispatcher()



    suspend fun getCombGoods() = withContext(dispatcher) {
        // The DAO query runs on the main thread, because it inherits the dispatcher above.
        getDb().goodsDao().getCombGoods()
            .run { Logger.d(this.toString()) }
    }

    /**
     * 获取商品规格
     */
    suspend fun getSpec(): Result<List<SpecBean>> = withContext(dispatcher) {
        val tag = "请求规格"

        try {

            // With a suspend Retrofit call, a non-2xx HTTP status is thrown as HttpException and
            // handled in the catch block. The when below only sees the code field of a
            // successfully parsed body.
            val response = RequestManager.getInstance().apiStore.getSpecNames()

            Logger.i("$tag, response>>> $response")

            // 200 returns the data as-is. 401 is passed on as 401 so callers can react to it.
            // Every other body code is collapsed into 1006, and the server's code is lost except
            // in the log.
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    return@withContext Result.Success(data = response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")

                    // Falls back from errorMsg to msg, then to an empty string, so the exception
                    // message is never null.
                    var message = response.errorMsg ?: response.msg
                    ?: ""

                    val exception = CustomException(
                        errorCode = 401,
                        message = message
                    )

                    return@withContext Result.Error(exception = exception)

                }
                else -> {
                    Logger.printer("log", "$tag, $response")
                    var message = response.errorMsg ?: response.msg
                    ?: ""

                    val exception = CustomException(
                        errorCode = 1006,
                        message = message
                    )
                    return@withContext Result.Error(exception = exception)

                }
            }


        } catch (e: Exception) {
            Logger.e("$tag, $e")
            // The report is always an IllegalArgumentException holding only the tag and the
            // original toString(). The original exception is not passed as its cause, so its stack
            // trace is not sent.
            CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
            // Branch order matters. ConnectException, SocketTimeoutException, UnknownHostException
            // and SSLHandshakeException are all IOExceptions, so they must stay above the
            // IOException branch or they would all map to 1002 with SERVER_UNSTART. HttpException
            // and JSONException are not IOExceptions.
            val exception = when (e) {
                is ConnectException -> {
                    CustomException(
                        errorCode = 1001,
                        message = ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SocketTimeoutException -> {
                    CustomException(
                        errorCode = 1003,
                        message = ErrorMsg.TIMEOUT
                    )
                }
                is HttpException -> {//404etc
                    CustomException(
                        errorCode = 1004,
                        message = ErrorMsg.SERVER_ERROR_404
                    )
                }
                is UnknownHostException -> {
                    // Shares code 1004 with the HttpException branch, so only the message
                    // separates an unknown host from an HTTP error status.
                    CustomException(
                        errorCode = 1004,
                        message = ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SSLHandshakeException -> {
                    // Code 1002 is shared by SSL, other IO and JSON failures; only the message
                    // tells them apart.
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.UNSAFE
                    )
                }
                is IOException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.SERVER_UNSTART
                    )
                }
                is JSONException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.DATA_FORMAT_ERROR
                    )
                }
                else -> {
                    CustomException(
                        errorCode = 1010,
                        message = ErrorMsg.OTHER_ERROR
                    )
                }
            }
            return@withContext Result.Error(exception = exception)
        }
    }

    /**
     * 添加规格
     */
    suspend fun addSpec(parentId: String, name: String): Result<Any?> = withContext(dispatcher) {

        val tag = "添加规格"

        try {

            var paramsMap = HashMap<String, String>()

            // Both keys are always sent. An empty parentId or name goes to the server unchecked.
            paramsMap["parentId"] = parentId
            paramsMap["name"] = name
            val params = toRequestBody(paramsMap)


            val response = RequestManager.getInstance().apiStore.addSpec(params)

            Logger.i("$tag, response>>> $response")

            // Same status handling and error mapping as getSpec. Keep all three methods in step
            // when codes or messages change, since callers may compare them.
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    return@withContext Result.Success(data = response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")

                    var message = response.errorMsg ?: response.msg
                    ?: ""

                    val exception = CustomException(
                        errorCode = 401,
                        message = message
                    )

                    return@withContext Result.Error(exception = exception)

                }
                else -> {
                    Logger.printer("log", "$tag, $response")
                    var message = response.errorMsg ?: response.msg
                    ?: ""

                    val exception = CustomException(
                        errorCode = 1006,
                        message = message
                    )
                    return@withContext Result.Error(exception = exception)

                }
            }


        } catch (e: Exception) {
            Logger.e("$tag, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
            val exception = when (e) {
                is ConnectException -> {
                    CustomException(
                        errorCode = 1001,
                        message = ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SocketTimeoutException -> {
                    CustomException(
                        errorCode = 1003,
                        message = ErrorMsg.TIMEOUT
                    )
                }
                is HttpException -> {//404etc
                    CustomException(
                        errorCode = 1004,
                        message = ErrorMsg.SERVER_ERROR_404
                    )
                }
                is UnknownHostException -> {
                    CustomException(
                        errorCode = 1004,
                        message = ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SSLHandshakeException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.UNSAFE
                    )
                }
                is IOException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.SERVER_UNSTART
                    )
                }
                is JSONException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.DATA_FORMAT_ERROR
                    )
                }
                else -> {
                    CustomException(
                        errorCode = 1010,
                        message = ErrorMsg.OTHER_ERROR
                    )
                }
            }
            return@withContext Result.Error(exception = exception)
        }
    }

    /**
     * 获取称重码
     */
    suspend fun generateWeightCode(): Result<String> = withContext(dispatcher) {
        val tag = "获取称重码"

        try {

            val response = RequestManager.getInstance().apiStore.generateWeightCode()

            Logger.i("$tag, response>>> $response")

            // A 200 here yields whatever data the body holds as the weight code; it is not checked
            // for null or empty before being wrapped in Success.
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    return@withContext Result.Success(data = response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")

                    var message = response.errorMsg ?: response.msg
                    ?: ""

                    val exception = CustomException(
                        errorCode = 401,
                        message = message
                    )

                    return@withContext Result.Error(exception = exception)

                }
                else -> {
                    Logger.printer("log", "$tag, $response")
                    var message = response.errorMsg ?: response.msg
                    ?: ""

                    val exception = CustomException(
                        errorCode = 1006,
                        message = message
                    )
                    return@withContext Result.Error(exception = exception)

                }
            }


        } catch (e: Exception) {
            Logger.e("$tag, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
            val exception = when (e) {
                is ConnectException -> {
                    CustomException(
                        errorCode = 1001,
                        message = ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SocketTimeoutException -> {
                    CustomException(
                        errorCode = 1003,
                        message = ErrorMsg.TIMEOUT
                    )
                }
                is HttpException -> {//404etc
                    CustomException(
                        errorCode = 1004,
                        message = ErrorMsg.SERVER_ERROR_404
                    )
                }
                is UnknownHostException -> {
                    CustomException(
                        errorCode = 1004,
                        message = ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SSLHandshakeException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.UNSAFE
                    )
                }
                is IOException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.SERVER_UNSTART
                    )
                }
                is JSONException -> {
                    CustomException(
                        errorCode = 1002,
                        message = ErrorMsg.DATA_FORMAT_ERROR
                    )
                }
                else -> {
                    CustomException(
                        errorCode = 1010,
                        message = ErrorMsg.OTHER_ERROR
                    )
                }
            }
            return@withContext Result.Error(exception = exception)
        }
    }


}
