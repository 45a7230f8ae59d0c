/*
 * Wraps the four network steps of a sign-up flow (checking a phone number, requesting a
 * verification code, checking that code, and submitting registration data) as suspend functions
 * that override Register and return a Result instead of throwing. Each method switches to the
 * injected dispatcher, calls RequestManager.instance.apiStore, logs the response and maps its code
 * field: 200 gives Result.Success with the response data, and 401 or any other code gives
 * Result.Error with a CustomException carrying the server's message. An Exception thrown on the
 * way is logged, reported to Bugly and turned into a CustomException with a local error code and
 * an ErrorMsg text. The class holds no state besides the dispatcher and does not enforce any call
 * order between the methods.
 */
package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.RegisterBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Register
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
 * Each method runs its whole body, both the request and the error mapping, on this dispatcher
 * through withContext. The Result is then handed back on the caller's own context.
 */
class RegisterRepository(
    private val dispatcher: CoroutineDispatcher
): Register() {

    /**
     * Sends the phone number unchanged to apiStore.verifyPhone. The Boolean in a Success is
     * response.data exactly as the server returned it, and a code other than 200 never yields
     * Success.
     */
    override suspend fun verifyPhone(phone: String): Result<Boolean> = withContext(dispatcher) {
        // Prefixes every log line and crash report written by this method, so output from the four
        // methods can be told apart.
        val tag = "验证手机号"
        try {
            // An exception thrown by this call, for example a Retrofit HttpException, skips the
            // when below and goes to the catch block. The code switched on next is the response
            // object's code field.
            val response = RequestManager.instance.apiStore.verifyPhone(phone)

            Logger.i("$tag, response>>> $response")
            // Every branch returns from withContext, so this when is the last step for a received
            // response. For example, 200 gives Success(data), 401 gives Error(401, message), and
            // 500 falls to else and gives Error(1006, message).
            when (response.code) {
                200 -> {
                    // The success branch logs only the code, while both error branches log the
                    // whole response object.
                    Logger.printer("log", "$tag, ${response.code}")
                    return@withContext Result.Success(response.data)
                }
                // Keeps the server's 401 as the error code so a caller can tell it apart from the
                // generic 1006 below. The message prefers errorMsg, then msg, and is empty when
                // both are null.
                401 -> {
                    Logger.printer("log", "$tag, $response")
                    return@withContext Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else ->{
                    Logger.printer("log", "$tag, $response")
                    return@withContext Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }


        } catch (e: Exception){
            // Logging and reporting happen before the mapping, so every caught failure reaches the
            // log and Bugly whatever its type.
            Logger.e("$tag, $e")
            // Bugly receives a new IllegalArgumentException whose message holds the tag and the
            // caught exception's text. The caught exception itself is not attached as its cause.
            CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))

            // Branch order matters here. ConnectException, SocketTimeoutException,
            // UnknownHostException and SSLHandshakeException are all IOException subclasses, so
            // they must be tested before the IOException branch or all of them would map to 1002
            // with SERVER_UNSTART. HttpException and JSONException are not IOExceptions, so moving
            // them does not change the result.
            val exception = when(e){
                is ConnectException -> {
                    // 连接被拒绝时抛出，通常是主机或端口不可达
                    CustomException(
                        1001,
                        ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SocketTimeoutException -> {
                    // A timeout while connecting or reading gets its own code, 1003.
                    CustomException(
                        1003,
                        ErrorMsg.TIMEOUT
                    )
                }
                is HttpException -> {
                    // 发生错误的 HTTP 响应
                    CustomException(
                        1004,
                        ErrorMsg.SERVER_ERROR_404
                    )
                }
                is UnknownHostException -> {
                    // Shares code 1004 with the HttpException branch but carries the
                    // network-unavailable text, so a caller separating the two cases has to
                    // compare messages.
                    CustomException(
                        1004,
                        ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SSLHandshakeException -> {
                    // SSL handshake failures, the generic IOException and JSONException all share
                    // code 1002 and differ only in their ErrorMsg text.
                    CustomException(
                        1002,
                        ErrorMsg.UNSAFE
                    )
                }
                is IOException -> {
                    // Reached by any IOException not matched above, for example a plain
                    // SocketException.
                    CustomException(
                        1002,
                        ErrorMsg.SERVER_UNSTART
                    )
                }
                is JSONException -> {
                    // Parsing failures from org.json end here with the data-format text.
                    CustomException(
                        1002,
                        ErrorMsg.DATA_FORMAT_ERROR
                    )
                }
                else -> {
                    // Any Exception not listed above ends up as code 1010.
                    CustomException(
                        1010,
                        ErrorMsg.OTHER_ERROR
                    )
                }
            }
            // The catch block always produces Result.Error, so an Exception never propagates to
            // the caller. Only Throwables outside Exception, such as Errors, escape this method.
            return@withContext Result.Error(exception)
        }

    }

    /**
     * Follows the same flow as verifyPhone but goes through apiStore.getVerifyCode. The success
     * data is passed through untyped as Any.
     */
    override suspend fun getVerifyCode(phone: String): Result<Any> = withContext(dispatcher){
        val tag = "获取验证码"
        try {
            // No format check is done on the phone number before the request. Any rejection comes
            // back through the non-200 branches.
            val response = RequestManager.instance.apiStore.getVerifyCode(phone)

            Logger.i("$tag, response>>> $response")
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    return@withContext Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")
                    return@withContext Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else ->{
                    Logger.printer("log", "$tag, $response")
                    return@withContext Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }


        } catch (e: Exception){
            Logger.e("$tag, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
            // Uses the same mapping table as verifyPhone. Changing a code in one method needs the
            // same change in the other three, or callers will see different codes for the same
            // failure.
            val exception = when(e){
                is ConnectException -> {
                    // 连接被拒绝时抛出，通常是主机或端口不可达
                    CustomException(
                        1001,
                        ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SocketTimeoutException -> {
                    CustomException(
                        1003,
                        ErrorMsg.TIMEOUT
                    )
                }
                is HttpException -> {
                    // 发生错误的 HTTP 响应
                    CustomException(
                        1004,
                        ErrorMsg.SERVER_ERROR_404
                    )
                }
                is UnknownHostException -> {
                    CustomException(
                        1004,
                        ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SSLHandshakeException -> {
                    CustomException(
                        1002,
                        ErrorMsg.UNSAFE
                    )
                }
                is IOException -> {
                    CustomException(
                        1002,
                        ErrorMsg.SERVER_UNSTART
                    )
                }
                is JSONException -> {
                    CustomException(
                        1002,
                        ErrorMsg.DATA_FORMAT_ERROR
                    )
                }
                else -> {
                    CustomException(
                        1010,
                        ErrorMsg.OTHER_ERROR
                    )
                }
            }
            return@withContext Result.Error(exception)
        }
    }

    /**
     * Sends the phone and the code together and returns the server's Boolean as Success data. A
     * 200 response whose data is false still counts as Success, so callers must read the value and
     * not just check for Success.
     */
    override suspend fun verification(
        phone: String,
        verifyCode: String
    ): Result<Boolean> =
        withContext(dispatcher) {
            val tag = "验证码验证"
            try {
                // The request body is built as a map. The keys "phone" and "validateCode" are
                // passed as they stand to apiStore.verification, so renaming either one changes
                // what is sent.
                val map = HashMap<String, Any>()
                map["phone"] = phone
                map["validateCode"] = verifyCode

                val response = RequestManager.instance.apiStore.verification(map)

                Logger.i("$tag, response>>> $response")
                when (response.code) {
                    200 -> {
                        Logger.printer("log", "$tag, ${response.code}")
                        // A 200 code alone decides success here; the Boolean is not inspected by
                        // this method.
                        return@withContext Result.Success(response.data)
                    }
                    401 -> {
                        Logger.printer("log", "$tag, $response")
                        return@withContext Result.Error(
                            CustomException(
                                401,
                                response.errorMsg ?: response.msg ?: ""
                            )
                        )
                    }
                    else ->{
                        Logger.printer("log", "$tag, $response")
                        return@withContext Result.Error(
                            CustomException(
                                1006,
                                response.errorMsg ?: response.msg ?: ""
                            )
                        )
                    }
                }


            } catch (e: Exception){
                Logger.e("$tag, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
                // Same table as above. For example, a refused connection while checking the code
                // yields Error with code 1001 and the network-unavailable text.
                val exception = when(e){
                    is ConnectException -> {
                        // 连接被拒绝时抛出，通常是主机或端口不可达
                        CustomException(
                            1001,
                            ErrorMsg.NETWORK_UNAVAILABLE
                        )
                    }
                    is SocketTimeoutException -> {
                        CustomException(
                            1003,
                            ErrorMsg.TIMEOUT
                        )
                    }
                    is HttpException -> {
                        // 发生错误的 HTTP 响应
                        CustomException(
                            1004,
                            ErrorMsg.SERVER_ERROR_404
                        )
                    }
                    is UnknownHostException -> {
                        CustomException(
                            1004,
                            ErrorMsg.NETWORK_UNAVAILABLE
                        )
                    }
                    is SSLHandshakeException -> {
                        CustomException(
                            1002,
                            ErrorMsg.UNSAFE
                        )
                    }
                    is IOException -> {
                        CustomException(
                            1002,
                            ErrorMsg.SERVER_UNSTART
                        )
                    }
                    is JSONException -> {
                        CustomException(
                            1002,
                            ErrorMsg.DATA_FORMAT_ERROR
                        )
                    }
                    else -> {
                        CustomException(
                            1010,
                            ErrorMsg.OTHER_ERROR
                        )
                    }
                }
                return@withContext Result.Error(exception)
            }
        }

    /**
     * Passes the RegisterBean through unchanged. As in getVerifyCode, a success yields whatever
     * response.data holds.
     */
    override suspend fun register(params: RegisterBean): Result<Any> = withContext(dispatcher){
        val tag = "注册"
        try {
            val response = RequestManager.instance.apiStore.register(params)

            Logger.i("$tag, response>>> $response")
            when (response.code) {
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    return@withContext Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")
                    return@withContext Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else ->{
                    Logger.printer("log", "$tag, $response")
                    // Any non-200, non-401 code from registration collapses to 1006, so the
                    // server's own code survives only inside the logged response.
                    return@withContext Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }


        } catch (e: Exception){
            Logger.e("$tag, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
            // Identical mapping to the other three methods. For example, an unresolvable host
            // during registration yields Error with code 1004 and the network-unavailable text.
            val exception = when(e){
                is ConnectException ->{
                    // 连接被拒绝时抛出，通常是主机或端口不可达
                    CustomException(
                        1001,
                        ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SocketTimeoutException -> {
                    CustomException(
                        1003,
                        ErrorMsg.TIMEOUT
                    )
                }
                is HttpException -> {
                    // 发生错误的 HTTP 响应
                    CustomException(
                        1004,
                        ErrorMsg.SERVER_ERROR_404
                    )
                }
                is UnknownHostException -> {
                    CustomException(
                        1004,
                        ErrorMsg.NETWORK_UNAVAILABLE
                    )
                }
                is SSLHandshakeException -> {
                    CustomException(
                        1002,
                        ErrorMsg.UNSAFE
                    )
                }
                is IOException -> {
                    CustomException(
                        1002,
                        ErrorMsg.SERVER_UNSTART
                    )
                }
                is JSONException -> {
                    CustomException(
                        1002,
                        ErrorMsg.DATA_FORMAT_ERROR
                    )
                }
                else -> {
                    CustomException(
                        1010,
                        ErrorMsg.OTHER_ERROR
                    )
                }
            }
            // Returned as a value, so a failed registration reaches the caller as Result.Error and
            // not as a thrown exception.
            return@withContext Result.Error(exception)
        }
    }
}
