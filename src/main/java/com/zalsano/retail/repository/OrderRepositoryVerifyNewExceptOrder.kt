/*
 * Asks the server for the payment status of an exceptional order and returns its paid entries as
 * purchase payments. Whether a merchant number is given decides which endpoint is called. The
 * response, or any exception it throws, becomes a Result, and every failure reaches the caller
 * with code 1006. Entries not yet paid (status 10) are checked again one by one through payQuery
 * and marked paid in place on success. All paid entries then become PayBean objects.
 */
package com.zalsano.retail.repository

import com.zalsano.general.enums.OrderType
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.PayBean
import com.zalsano.general.model.request.PayStatusReq
import com.zalsano.general.model.response.PayStatusBean
import com.zalsano.general.model.response.ReqsBaseBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.retail.net.RequestManager
import com.tencent.bugly.crashreport.CrashReport
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

internal suspend fun verifyNewExceptOrderBody(mchntNo: String?, repository: OrderRepository, orderNo: String): Result<ArrayList<PayBean>> { with(repository) {
    val tag = "异常单支付结果查询"
    val statusData = try {
        // A null or empty merchant number selects the old-order verification endpoint; otherwise
        // the new-order one is used.
        val response = (if (mchntNo.isNullOrEmpty()) RequestManager.getInstance().apiStore.verifyOldOrder(params = PayStatusReq(orderNo = orderNo))
        else RequestManager.getInstance().apiStore.verifyNewOrder(PayStatusReq(orderNo = orderNo))) as ReqsBaseBean<ArrayList<PayStatusBean>>
        Logger.i("$tag, response>>> $response")
        when (response.code) {
            200 -> {
                Logger.printer("log", "$tag, ${response.code}")
                Result.Success(response.data)
            }
            else -> {
                Logger.printer("log", "$tag, $response")
                // Only a 401 keeps its own code here; every other non-200 code becomes 1006, and
                // the message falls back from errorMsg to msg to an empty string.
                Result.Error(
                    CustomException(
                        errCode = if (response.code == 401) 401 else 1006,
                        errMsg = (response.errorMsg ?: response.msg) ?: ""
                    )
                )
            }
        }
    } catch (e: Exception) {
        Logger.e("$tag, $e")
        // The exception is reported to Bugly wrapped in an IllegalArgumentException before it is
        // mapped. The connect, timeout, unknown-host and SSL branches must come before the
        // IOException branch, because those types are its subclasses.
        CrashReport.postCatchedException(IllegalArgumentException("$tag, $e"))
        // 按异常类型转换为对应的错误码和提示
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
    if (statusData is Result.Error) {
        // Whatever code was chosen above, the caller receives 1006 with the original message.
        return Result.Error(exception = CustomException(errCode = 1006, errMsg = statusData.exception.errMsg))
    }

    return try {
        statusData as Result.Success // 能走到这里一定是Success状态
        // A successful response with a null or empty list still counts as a failure.
        if (statusData.data.isNullOrEmpty()) return Result.Error(
            exception = CustomException(errCode = 1006, errMsg = "核销失败")
        )
        // 过滤未支付成功的异常单号，挨个去查询
        statusData.data.filterNot { it.status == 10 }.forEach {
            // 查询成功则标记为支付成功
            if (payQuery(orderNo = it.payOrderNo, orderId = it.orderId, channelNo = mchntNo)) {
                // The status changes in place so that the paid filter below includes this entry.
                it.status = 10
            }
        }
        // 最终过滤出支付成功的异常单，然后进行业务处理
        val newBeans = arrayListOf<PayBean>().apply {
            statusData.data.filter { it.status == 10 }.forEach {
                // The amount is divided by 100, so an orderAmt of 1250 gives 12.5. The pay order
                // number is used unless it is null, in which case the order number is used.
                add(PayBean(
                    OrderType.BUY.id, // 处理异常单的时候一定是消费类型
                    PayType.DIAN_PAY.id,
                    BigDecimalUtil.div(it.orderAmt.toDouble(), 100.0), // 支付金额
                    it.payOrderNo ?: it.orderNo,
                    createDttm = it.lastModifyDttm
                ))
            }
        }
        Result.Success(newBeans)
    } catch (e: Exception) {
        // Any exception thrown while re-querying or converting entries is returned as a 1006
        // error.
        Result.Error(
            exception = CustomException(errCode = 1006, errMsg = e.message ?: "")
        )
    }
}}
