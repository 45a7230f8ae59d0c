/*
 * Reads locally stored alternative pay types and requests a payment registration QR code, all on
 * the injected dispatcher. getPayQr makes two network calls in order: payRegResult first, and only
 * when that succeeds with true does it stop early with error 1006; otherwise regPayQr runs and its
 * outcome becomes the result. Both calls turn a 200 response into Result.Success and other codes
 * into CustomException. Thrown exceptions become fixed error codes after they are logged and
 * reported to Bugly.
 */
package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.repository.BaseRepository
import com.zalsano.general.room.OtherPayTypeBean
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.general.net.CustomException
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

class PayRepository(private val dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO) : BaseRepository() {

    /**
     * Runs the Room DAO query on the dispatcher rather than on the caller's thread.
     */
    suspend fun getOtherPay(): MutableList<OtherPayTypeBean> = withContext(dispatcher) {
        db.otherPayDao().queryOtherPayAll()
    }

    suspend fun getPayQr(
        merchantNo: String,
        relateCode: String,
        relateType: Int
    ): Result<String> =
        withContext(dispatcher) {
            val tag = "进件结果"
            // The try expression yields the status check's Result; it is only inspected below and
            // is never returned itself.
            val inResult = try {
                val response = RequestManager.getInstance().apiStore.payRegResult()
                Logger.i("$tag, response>>> $response")
                if (response.code == 200) {
                    Logger.printer("log", "$tag, ${response.code}")
                    Result.Success(response.data)
                } else {
                    // Prefers errorMsg, falls back to msg, and finally to an empty string when
                    // both are null.
                    val errorMsg = response.errorMsg ?: response.msg ?: ""
                    Logger.printer("log", "$tag, $response")
                    Result.Error(
                        CustomException(
                            when (response.code) {
                                // 401 is kept as is; any other non-200 code, such as 500,
                                // collapses to 1006.
                                401 -> 401
                                else -> 1006
                            },
                            errorMsg
                        )
                    )
                }
            } catch (e: Exception) {
                Logger.e("$tag, $e")
                // Only the exception's text goes to crash reporting, wrapped in a new
                // IllegalArgumentException; its original stack trace is not attached.
                CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
                // Order matters: ConnectException, SocketTimeoutException, UnknownHostException
                // and SSLHandshakeException all extend IOException, so they must be tested before
                // the IOException branch or they would fall into it.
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
            // An Error from the status check, or a Success with false, does not stop the flow; the
            // QR request still runs.
            if (inResult is Result.Success) {
                if (inResult.data) {
                    //已经进件
                    return@withContext Result.Error(CustomException(1006, "已进件"))
                }
            }
            val tagName = "进件二维码"

            // Request body sent to regPayQr, holding the three caller arguments under these keys.
            val map = hashMapOf<String, Any>()
            map["merchantNo"] = merchantNo
            map["relateCode"] = relateCode
            map["relateType"] = relateType
            // This try is the lambda's last expression, so its Result is what getPayQr returns.
            try {
                val response =
                    RequestManager.getInstance().apiStore.regPayQr(map)
                Logger.i("$tagName, response>>> $response")
                if (response.code == 200) {
                    Logger.printer("log", "$tagName, ${response.code}")
                    Result.Success(response.data)
                } else {
                    val errorMsg = response.errorMsg ?: response.msg ?: ""
                    Logger.printer("log", "$tagName, $response")
                    Result.Error(
                        CustomException(
                            when (response.code) {
                                401 -> 401
                                else -> 1006
                            },
                            errorMsg
                        )
                    )
                }
            } catch (e: Exception) {
                Logger.e("$tagName, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$tagName, $e"))
                // Same exception-to-code mapping and branch order as the status check above.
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
