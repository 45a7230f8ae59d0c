/*
 * Reports a payment result to the server and turns the reply into a Result<PaymentBean>. The
 * runner builds a PayResultReq from the order number, payment order id, out trade number, amount
 * and error flag, and sends it through the API's updateOrder call. It maps the reply code or any
 * thrown exception to a CustomException code with the same table the heartbeat in MainRepository
 * uses. The repository passed in is not read by the request path shown here.
 */
package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.PayResultReq
import com.zalsano.general.model.response.PaymentBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.retail.net.RequestManager
import com.tencent.bugly.crashreport.CrashReport

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLHandshakeException

import org.json.JSONException

import retrofit2.HttpException

/**
 * @des 付款结果
 */
private class UpdateOrderRunner(
    private val orderNo: String, //订单号
    private val payOrderId: String, //付款单号
    private val outTradeNo: String,
    private val amount: String,
    private val isError: Boolean,
    private val repository: MemberRepository
) {
    suspend fun run(): Result<PaymentBean> {
        // The amount string is parsed twice, giving the fourth and fifth arguments the same value,
        // and the last argument is fixed to true. Parsing happens before the try, so a non-numeric
        // amount throws NumberFormatException to the caller instead of becoming an error Result.
        val request = PayResultReq(
            orderNo,
            payOrderId,
            outTradeNo,
            amount.toDouble(),
            amount.toDouble(),
            isError,
            true
        )
        val moduleName = "更新支付结果"
        try {
            val response = RequestManager.getInstance()
                .apiStore.updateOrder(request)
            Logger.i("$moduleName, response>>> $response")
            // 200 returns the reply data as success. 401 keeps its own code, and any other code
            // becomes 1006, carrying errorMsg, else msg, else empty text.
            when(response.code){
                200 ->{
                    Logger.printer("log", "$moduleName, ${response.code}")
                    return Result.Success(response.data)
                }
                401 ->{
                    Logger.printer("log", "$moduleName, $response")
                    return Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else -> {
                    Logger.printer("log", "$moduleName, $response")
                    return Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e("$moduleName, $e")
            // Every non-cancellation failure is logged and posted to Bugly wrapped in an
            // IllegalArgumentException, then still returned as an error Result rather than thrown.
            CrashReport.postCatchedException(IllegalArgumentException("$moduleName, $e"))
            // The IOException subtypes (connect, timeout, unknown host, SSL handshake) are matched
            // before plain IOException, which would otherwise catch them all as SERVER_UNSTART. A
            // timeout, for instance, yields 1003 with TIMEOUT, and a JSONException gives 1002 with
            // DATA_FORMAT_ERROR.
            return when (e) {
                is ConnectException -> {
                    Result.Error(
                        CustomException(
                            1001,
                            ErrorMsg.NETWORK_UNAVAILABLE
                        )
                    )
                }
                is SocketTimeoutException -> {
                    Result.Error(
                        CustomException(
                            1003,
                            ErrorMsg.TIMEOUT
                        )
                    )
                }
                is HttpException -> {
                    Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.SERVER_ERROR_404
                        )
                    )
                }
                is UnknownHostException -> {
                    Result.Error(
                        CustomException(
                            1004,
                            ErrorMsg.NETWORK_UNAVAILABLE
                        )
                    )
                }
                is SSLHandshakeException -> {
                    Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.UNSAFE
                        )
                    )
                }
                is IOException -> {
                    Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.SERVER_UNSTART
                        )
                    )
                }
                is JSONException -> {
                    Result.Error(
                        CustomException(
                            1002,
                            ErrorMsg.DATA_FORMAT_ERROR
                        )
                    )
                }
                else -> {
                    Result.Error(
                        CustomException(
                            1010,
                            ErrorMsg.OTHER_ERROR
                        )
                    )
                }
            }
        }
    }
}

/**
 * This is the entry point for callers. It creates a new runner per call, so concurrent updates
 * share no runner state.
 */
internal suspend fun updateOrderBody(orderNo: String, payOrderId: String, outTradeNo: String, amount: String, isError: Boolean, repository: MemberRepository) =
    UpdateOrderRunner(orderNo, payOrderId, outTradeNo, amount, isError, repository).run()
