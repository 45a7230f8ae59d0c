/*
 * Wraps the online-order endpoints of `RequestManager.instance.apiStore`: order list, order status
 * change, order detail, refund, delivery types and a delivery fee quote. Each call runs on the
 * injected dispatcher and turns the response into a `Result`. A code of 200 becomes `Success` with
 * the payload. A code of 401 keeps 401 and any other code becomes 1006, both carrying the server's
 * message. A thrown exception is logged, reported through `CrashReport` and mapped to a numeric
 * `CustomException`. `getOrderDetail` alone reshapes a successful payload, unwrapping the first
 * record of a paged wrapper. No state is shared besides the dispatcher and the singleton request
 * manager.
 */
package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.DeliveryFeeReq
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.request.UpdateOnlineOrderReq
import com.zalsano.general.model.response.DaDaFeeBean
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.model.response.DeliveryBean
import com.zalsano.general.model.response.OnlineOrderBeanImpl
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.OnLineOrder
import com.zalsano.general.room.OnlineOrderBean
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
 * The constructor's dispatcher is the class's only field. Every method switches to it with
 * `withContext`, so the caller decides which thread pool the network call and its logging run on.
 */
class OnLineOrderRepository(private val dispatcher: CoroutineDispatcher) :OnLineOrder(){
    /**
     * Fetches the order list for the filter in `params` and returns the paged wrapper unchanged on
     * success. The local tag prefixes every log line and crash report from this method.
     */
    override suspend fun getOrder(params: OrderReq): Result<DataBaseBean<OnlineOrderBean>> = withContext(dispatcher){
        val tag = "获取线上订单"
        try {
            // This suspending call can throw for network, HTTP or parsing failures, and the catch
            // below turns each of those into a `Result.Error` instead of letting it escape.
            val response = RequestManager.instance.apiStore.onlineOrderList(params)
            Logger.i("$tag, response>>> $response")
            // Status 401 gets its own branch so callers can tell an authentication failure from
            // other server rejections. The message falls back from `errorMsg` to `msg` to an empty
            // string; for example, code 500 with a null `errorMsg` and a `msg` of "busy" yields
            // `CustomException(1006, "busy")`.
            return@withContext when(response.code){
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")
                    Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else -> {
                    Logger.printer("log", "$tag, $response")
                    Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }
        }catch (e:Exception){
            // Both the log line and the crash report are built from this one string, the tag
            // followed by the exception's `toString`.
            val errorMsg = "$tag, $e"
            Logger.e(errorMsg)
            //埋点，当接口请求异常时
            CrashReport.postCatchedException(IllegalArgumentException(errorMsg))
            // Branch order matters here. `ConnectException`, `SocketTimeoutException`,
            // `UnknownHostException` and `SSLHandshakeException` are all `IOException` subclasses,
            // so they must come before the generic `IOException` branch or they would all map to
            // 1002. For example, an unresolvable host gives 1004 with the network-unavailable
            // message, while a plain `IOException` gives 1002.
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

    /**
     * 接收订单
     */
    override suspend fun updateOrderStatus(params: UpdateOnlineOrderReq): Result<*> = withContext(dispatcher){
        // Same request, log and error pipeline as `getOrder`; only the tag and the endpoint
        // differ.
        val tag = "修改订单状态"
        try {
            // Sends the order and target status to the `receiveOrder` endpoint. The success
            // payload is passed through untyped, which is why the return type is `Result<*>`.
            val response = RequestManager.instance.apiStore.receiveOrder(params)
            Logger.i("$tag, response>>> $response")
            return@withContext when(response.code){
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")
                    Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else -> {
                    Logger.printer("log", "$tag, $response")
                    Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }
        }catch (e:Exception){
            val errorMsg = "$tag, $e"
            Logger.e(errorMsg)
            //埋点，当接口请求异常时
            CrashReport.postCatchedException(IllegalArgumentException(errorMsg))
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

    /**
     * 订单详情
     */
    override suspend fun getOrderDetail(params: OrderReq): Result<OnlineOrderBeanImpl> = withContext(dispatcher){
        // Unlike the other methods, the try block is used as an expression and stored in `result`,
        // so a successful payload can be converted after the catch instead of being returned
        // directly.
        val tag = "订单详情"
        val result = try {
            // Overwrites `sn` on the caller's own request object with the device id before
            // sending. The caller's `params` therefore carries the device id after this method
            // returns.
            params.sn = Constants.getDeviceUniqueId()
            // The detail endpoint answers with the same paged wrapper as the list, not a single
            // order, which is why a conversion follows.
            val response = RequestManager.instance.apiStore.onlineOrderDetail(params)
            Logger.i("$tag, response>>> $response")
            when(response.code){
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")
                    Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else -> {
                    Logger.printer("log", "$tag, $response")
                    Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }
        }catch (e:Exception){
            val errorMsg = "$tag, $e"
            Logger.e(errorMsg)
            //埋点，当接口请求异常时
            CrashReport.postCatchedException(IllegalArgumentException(errorMsg))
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
        //对数据进行转换
        if (result is Result.Success){
            // The payload is cast to `DataBaseBean<*>` and its `records` are read. These casts run
            // outside the try, so a type mismatch here throws to the caller rather than becoming a
            // `Result.Error`.
            val data = (result.data as DataBaseBean<*>).records
            // Only the first record is returned. For example, three records yield the first one,
            // and zero records yield error 1006 with the order-not-found message.
            return@withContext if (data.isNotEmpty()){
                Result.Success(data[0] as OnlineOrderBeanImpl)
            }else{
                Result.Error(CustomException(1006, "订单未找到"))
            }
        }else{
            // A non-success result comes from the code or exception mapping above. It is returned
            // unchanged, only cast to the declared return type.
            result as Result<OnlineOrderBeanImpl>
        }
    }

    /**
     * 退款
     */
    override suspend fun refund(params: UpdateOnlineOrderReq): Result<*> = withContext(dispatcher){
        // Refund request: the endpoint differs from `updateOrderStatus`, but the parameter type
        // and the handling of 200, 401, other codes and exceptions are the same.
        val tag = "退款"
        try {
            // The refund payload is returned untyped on success; nothing here checks what the
            // server put in `data`.
            val response = RequestManager.instance.apiStore.onlineOrderRefund(params)
            Logger.i("$tag, response>>> $response")
            return@withContext when(response.code){
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")
                    Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else -> {
                    Logger.printer("log", "$tag, $response")
                    Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }
        }catch (e:Exception){
            val errorMsg = "$tag, $e"
            Logger.e(errorMsg)
            //埋点，当接口请求异常时
            CrashReport.postCatchedException(IllegalArgumentException(errorMsg))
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

    /**
     * 配送方式
     */
    suspend fun getDeliveryType () : Result<List<DeliveryBean>> = withContext(dispatcher) {
        // Takes no parameters and returns the list of available delivery options. The whole
        // try/catch is the lambda's value, while the inner `return@withContext` leaves the lambda
        // directly on the normal path.
        val tag = "获取配送方式"
        return@withContext try {
            // Any failure while fetching or parsing the option list falls through to the same
            // exception mapping as every other method in this class.
            val response = RequestManager.instance.apiStore.getDeliveryType()
            Logger.i("$tag, response>>> $response")
            return@withContext when (response.code) {
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")
                    Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else -> {
                    Logger.printer("log", "$tag, $response")
                    Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Here the error is logged before `errorMsg` is built; the text is identical to what
            // the other methods log.
            Logger.e("$tag, $e")
            val errorMsg = "$tag, $e"
            //埋点，当接口请求异常时
            CrashReport.postCatchedException(IllegalArgumentException(errorMsg))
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

    /**
     * 获取达达配送费
     */
    suspend fun getDadaDeliveryFee (params: DeliveryFeeReq) : Result<DaDaFeeBean> = withContext(dispatcher) {
        // Quotes a delivery fee for the order and address details in `params` and returns the fee
        // bean on success. Server rejections and exceptions are mapped exactly as in
        // `getDeliveryType`.
        val tag = "达达配送费"
        return@withContext try {
            // The server's business code in `response.code` drives the branches below, not the
            // HTTP status. A non-2xx HTTP reply instead surfaces as `HttpException` and is caught
            // as 1004.
            val response = RequestManager.instance.apiStore.dadaDeliveryFee(params)
            Logger.i("$tag, response>>> $response")
            return@withContext when (response.code) {
                200 -> {
                    Logger.printer("log", "$tag, ${response.code}")
                    Result.Success(response.data)
                }
                401 -> {
                    Logger.printer("log", "$tag, $response")
                    Result.Error(
                        CustomException(
                            401,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
                else -> {
                    Logger.printer("log", "$tag, $response")
                    Result.Error(
                        CustomException(
                            1006,
                            response.errorMsg ?: response.msg ?: ""
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // The tag in this log line and in the crash report is the only thing that marks a
            // failure as coming from the fee quote rather than another call.
            Logger.e("$tag, $e")
            val errorMsg = "$tag, $e"
            //埋点，当接口请求异常时
            CrashReport.postCatchedException(IllegalArgumentException(errorMsg))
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
