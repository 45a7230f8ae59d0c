/*
 * Wraps the take-out order calls of the shared RequestManager API store in suspend functions that
 * run on the injected dispatcher and return a Result rather than throwing. Each method follows one
 * path: take or build a request, call apiStore, log the response, then turn the body's code into
 * Result.Success with its data or Result.Error holding a CustomException. Exceptions from the call
 * are logged, sent to Bugly as caught exceptions, and mapped to fixed numeric codes with ErrorMsg
 * texts. getOrderDetail reuses the order list call and narrows its page to the first record.
 */
package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.OrderGoodsReq
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.request.TakeOutCancelReq
import com.zalsano.general.model.request.TakeOutRefundReq
import com.zalsano.general.model.response.TakeOutOrderBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.TakeOut
import com.zalsano.general.utils.Constants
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
 * The dispatcher is the only state held here; every method switches to it with withContext, so
 * callers may invoke these from the main thread and get the result back in their own context.
 */
class TakeOutRepository(private val dispatcher:CoroutineDispatcher):TakeOut(){




    /**
     * The return type is inferred from both branches as a Result of whatever data the list
     * response carries.
     */
    override suspend fun takeOutOrderList(params: OrderReq)= withContext(dispatcher) {
        val text="外卖订单列表"
        try {
            // This writes into the caller's request object, so after the call the same OrderReq
            // instance carries the device id in sn.
            params.sn=Constants.deviceUniqueId
            val response = RequestManager.getInstance().apiStore.takeOutOrderList(params)
            Logger.i("$text, response>>> $response")
            // Only the code field in the body decides success; for example, a body with code 500,
            // errorMsg null and msg "busy" becomes Result.Error(CustomException(1006, "busy")).
            if (response.code== 200){
                Logger.printer("log", "$text, ${response.code}")
                Result.Success(response.data)
            }else if (response.code== 401){
                Logger.printer("log", "$text, $response")
                // The message falls back from errorMsg to msg to an empty string, so the exception
                // never gets a null text.
                Result.Error(CustomException(401, response.errorMsg?:response.msg?:""))
            }else{
                Logger.printer("log", "$text, $response")
                Result.Error(CustomException(1006, response.errorMsg?:response.msg?:""))
            }
        }catch (e:Exception){
            Logger.e("$text, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$text, $e"))
            // Kotlin checks these branches top to bottom, and ConnectException,
            // SocketTimeoutException, UnknownHostException and SSLHandshakeException are all
            // IOException subclasses, so they must stay above the IOException branch or they would
            // all be reported as 1002 with SERVER_UNSTART. HttpException, a non-2xx HTTP status
            // from Retrofit, maps to 1004 whatever the actual status was.
            Result.Error(when(e){
                is ConnectException->CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                is SocketTimeoutException->CustomException(1003, ErrorMsg.TIMEOUT)
                is HttpException->CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                is UnknownHostException->CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                is SSLHandshakeException->CustomException(1002, ErrorMsg.UNSAFE)
                is IOException->CustomException(1002, ErrorMsg.SERVER_UNSTART)
                is JSONException->CustomException(1002,  ErrorMsg.DATA_FORMAT_ERROR)
                else->CustomException(1010, ErrorMsg.OTHER_ERROR)
            })
        }
    }

    /**
     * Returns a single TakeOutOrderBean, so the list result is first computed into a local and
     * then unwrapped below.
     */
    override suspend fun getOrderDetail(params: OrderReq): Result<TakeOutOrderBean> =
        withContext(dispatcher) {
            val text = "订单详情"
            // The try expression yields the Result itself, letting the when below post-process
            // both the success and the error case in one place.
            val result = try {
                // This sends params exactly as given to the list endpoint; sn keeps whatever value
                // the caller put in it.
                val response = RequestManager.getInstance().apiStore.takeOutOrderList(params)
                Logger.i("$text, response>>> $response")
                if (response.code == 200) {
                    Logger.printer("log", "$text, ${response.code}")
                    Result.Success(response.data)
                } else if (response.code == 401) {
                    Logger.printer("log", "$text, $response")
                    Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                } else {
                    Logger.printer("log", "$text, $response")
                    Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            } catch (e: Exception) {
                Logger.e("$text, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$text, $e"))
                Result.Error(
                    when (e) {
                        is ConnectException -> CustomException(
                            1001,
                            ErrorMsg.NETWORK_UNAVAILABLE
                        )
                        is SocketTimeoutException -> CustomException(
                            1003,
                            ErrorMsg.TIMEOUT
                        )
                        is HttpException -> CustomException(
                            1004,
                            ErrorMsg.SERVER_ERROR_404
                        )
                        is UnknownHostException -> CustomException(
                            1004,
                            ErrorMsg.NETWORK_UNAVAILABLE
                        )
                        is SSLHandshakeException -> CustomException(
                            1002,
                            ErrorMsg.UNSAFE
                        )
                        is IOException -> CustomException(
                            1002,
                            ErrorMsg.SERVER_UNSTART
                        )
                        is JSONException -> CustomException(
                            1002,
                            ErrorMsg.DATA_FORMAT_ERROR
                        )
                        else -> CustomException(1010, ErrorMsg.OTHER_ERROR)
                    }
                )
            }
            // The detail comes back as a list; the first record is the order
            when (result) {
                is Result.Success -> {
                    // Assumes the Success data exposes a records collection; only its first entry
                    // is used, and any further records are dropped.
                    val orders = result.data.records
                    // A 200 reply with an empty page is turned into an error with code 1006 and a
                    // fixed not-found text, the same code used for non-200 replies, so callers
                    // can't tell the two apart by code alone. A Result.Error from the call passes
                    // through unchanged, keeping codes such as 401.
                    if (orders.isNotEmpty()) {
                        val order = orders[0]
                        Result.Success(order)
                    } else Result.Error(CustomException(1006, "订单未找到"))
                }
                is Result.Error -> result
            }
        }



    /**
     * Takes just the order id and wraps it in an OrderGoodsReq, so callers never build that
     * request themselves.
     */
    override suspend fun orderGoodsInfo(orderId: String)= withContext(dispatcher) {
        val text="订单商品"
        try {
            // Unlike the list call, no device id is added here; the request holds only the order
            // id.
            val response = RequestManager.getInstance().apiStore.takeOutOrderGoods(OrderGoodsReq(orderId))
            Logger.i("$text, response>>> $response")
            if (response.code== 200){
                Logger.printer("log", "$text, ${response.code}")
                Result.Success(response.data)
            }else if (response.code== 401){
                Logger.printer("log", "$text, $response")
                Result.Error(CustomException(401, response.errorMsg?:response.msg?:""))
            }else{
                Logger.printer("log", "$text, $response")
                Result.Error(CustomException(1006, response.errorMsg?:response.msg?:""))
            }
        }catch (e:Exception){
            Logger.e("$text, $e")
            // Wrapping the original exception's text in a new IllegalArgumentException prefixes it
            // with the operation label, so Bugly reports group under this label rather than under
            // the original exception type.
            CrashReport.postCatchedException(IllegalArgumentException("$text, $e"))
            Result.Error(when(e){
                is ConnectException->CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                is SocketTimeoutException->CustomException(1003, ErrorMsg.TIMEOUT)
                is HttpException->CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                is UnknownHostException->CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                is SSLHandshakeException->CustomException(1002, ErrorMsg.UNSAFE)
                is IOException->CustomException(1002, ErrorMsg.SERVER_UNSTART)
                is JSONException->CustomException(1002,  ErrorMsg.DATA_FORMAT_ERROR)
                else->CustomException(1010, ErrorMsg.OTHER_ERROR)
            })
        }
    }

    /**
     * Cancels a take-out order with the caller-built TakeOutCancelReq; success yields whatever
     * data the cancel response carries.
     */
    override suspend fun cancelOrder(params: TakeOutCancelReq)= withContext(dispatcher) {
        val text="取消订单"
        try {
            val response = RequestManager.getInstance().apiStore.cancelTakeOutOrder(params)
            Logger.i("$text, response>>> $response")
            if (response.code== 200){
                Logger.printer("log", "$text, ${response.code}")
                // A 200 code is treated as success even if data is absent, so callers should not
                // rely on data being present.
                Result.Success(response.data)
            }else if (response.code== 401){
                Logger.printer("log", "$text, $response")
                Result.Error(CustomException(401, response.errorMsg?:response.msg?:""))
            }else {
                Logger.printer("log", "$text, $response")
                Result.Error(
                    CustomException(
                        1006,
                        response.errorMsg ?: response.msg ?: ""
                    )
                )
            }
        }catch (e:Exception){
            Logger.e("$text, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$text, $e"))
            Result.Error(when(e){
                is ConnectException->CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                is SocketTimeoutException->CustomException(1003, ErrorMsg.TIMEOUT)
                is HttpException->CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                is UnknownHostException->CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                is SSLHandshakeException->CustomException(1002, ErrorMsg.UNSAFE)
                is IOException->CustomException(1002, ErrorMsg.SERVER_UNSTART)
                is JSONException->CustomException(1002,  ErrorMsg.DATA_FORMAT_ERROR)
                else->CustomException(1010, ErrorMsg.OTHER_ERROR)
            })
        }
    }

    /**
     * Same result mapping as the other calls, applied to a refund request built by the caller.
     */
    override suspend fun takeOutRefund(params: TakeOutRefundReq)= withContext(dispatcher) {
        val text="退款"
        try {
            val response = RequestManager.getInstance().apiStore.takeOutRefund(params)
            Logger.i("$text, response>>> $response")
            if (response.code== 200){
                Logger.printer("log", "$text, ${response.code}")
                Result.Success(response.data)
            }else if (response.code== 401){
                Logger.printer("log", "$text, $response")
                // 401 keeps its own code, separate from the 1006 bucket, so callers can tell an
                // authorization failure from other server refusals.
                Result.Error(CustomException(401, response.errorMsg?:response.msg?:""))
            }else {
                Logger.printer("log", "$text, $response")
                Result.Error(
                    CustomException(
                        1006,
                        response.errorMsg ?: response.msg ?: ""
                    )
                )
            }
        }catch (e:Exception){
            Logger.e("$text, $e")
            CrashReport.postCatchedException(IllegalArgumentException("$text, $e"))
            // Any exception not matched above, including runtime errors from parsing or mapping,
            // ends as code 1010 with OTHER_ERROR rather than propagating to the caller.
            Result.Error(when(e){
                is ConnectException->CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE)
                is SocketTimeoutException->CustomException(1003, ErrorMsg.TIMEOUT)
                is HttpException->CustomException(1004, ErrorMsg.SERVER_ERROR_404)
                is UnknownHostException->CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE)
                is SSLHandshakeException->CustomException(1002, ErrorMsg.UNSAFE)
                is IOException->CustomException(1002, ErrorMsg.SERVER_UNSTART)
                is JSONException->CustomException(1002,  ErrorMsg.DATA_FORMAT_ERROR)
                else->CustomException(1010, ErrorMsg.OTHER_ERROR)
            })
        }
    }
}
