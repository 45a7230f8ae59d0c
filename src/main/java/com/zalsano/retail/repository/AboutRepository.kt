/*
 * Checks for an app upgrade on the injected dispatcher. It fetches the upgrade record through
 * RequestManager's apiStore and turns either the response code or any thrown exception into a
 * Result. A successful Result is then passed through the inherited upgradeJudgement. A Success
 * reaches the caller only when the server answered 200 and upgradeJudgement accepted the data;
 * every other path ends as Result.Error carrying a CustomException.
 */
package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.response.ApkBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.AboutRepo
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
 * The dispatcher is the only state; every call runs its work inside withContext on it rather than
 * on the caller's context.
 */
class AboutRepository (private val dispatcher: CoroutineDispatcher) : AboutRepo() {


    //检查升级
    override suspend fun checkUpgrade(): Result<ApkBean> =
        withContext(dispatcher) {
            val TAG = "检查升级"
            // The result is built in two stages: this try yields the raw server outcome, and the
            // when further down decides whether it counts as an upgrade.
            val result: Result<ApkBean> = try {
                val response = RequestManager.instance.apiStore.apkUpgrade(10)
                Logger.i("$TAG, response>>> $response")
                // Only 200 counts as success, and 401 keeps its own code so callers can tell it
                // apart. Any other code becomes 1006, with the message falling back from errorMsg
                // to msg to an empty string, so a 500 with errorMsg null and msg "busy" gives
                // CustomException(1006, "busy").
                when(val code = response.code){
                    200 -> {
                        Logger.printer("log", "$TAG, ${response.code}")
                        val responseData = response.data
                        Result.Success(data = responseData)
                    }
                    401 -> {
                        Logger.printer("log", "$TAG, $response")
                        val exception = CustomException(
                            code,
                            response.errorMsg ?:  response.msg ?: ""
                        )
                        Result.Error(exception)
                    }
                    else -> {
                        Logger.printer("log", "$TAG, $response")
                        val exception = CustomException(
                            1006,
                            response.errorMsg ?:  response.msg ?: ""
                        )
                        Result.Error(exception)
                    }
                }
            } catch (e: Exception) {
                Logger.e("$TAG, $e")
                // Every failure is logged and also reported to Bugly, wrapped in an
                // IllegalArgumentException whose message carries the tag.
                CrashReport.postCatchedException(IllegalArgumentException("$TAG, $e"))
                // Branch order matters: ConnectException, SocketTimeoutException,
                // UnknownHostException and SSLHandshakeException are all IOException subclasses,
                // so they must stay above the IOException branch or they would all map to
                // SERVER_UNSTART.
                val exception = when (e) {
                    is ConnectException  -> {
                        CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                    }
                    is SocketTimeoutException -> {
                        CustomException(1003, ErrorMsg.TIMEOUT)
                    }
                    is HttpException -> {
                        // HttpException is not an IOException, so it only has to precede the else
                        // branch; it and UnknownHostException both yield code 1004.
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
                Result.Error(exception)
            }
            //对比当前版本，判断是否需要升级
            when (result) {
                is Result.Success -> {
                    // The version check runs only on the success path. A rejected upgrade becomes
                    // an Error with code 1006, the same code used above for non-200 responses, so
                    // only the message tells these two cases apart.
                    if (upgradeJudgement("2.0", 46, result.data)) {
                        Result.Success(result.data)
                    } else {
                        Result.Error(CustomException(1006, "当前已是最新版本"))
                    }
                }
                is Result.Error -> result
            }
        }
}
