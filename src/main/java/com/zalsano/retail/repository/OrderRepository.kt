/*
 * Wraps the order-related server calls and the local Room order table for a retail client, and
 * runs each public operation on an injected dispatcher. Each network call goes to the API store.
 * Its response passes through handleBean, which turns code 200 into Result.Success and any other
 * code into Result.Error. Any exception thrown on the way goes through errorResult, which maps the
 * exception type to a numbered CustomException. syncOrder and singleOrderSync read unsynced orders
 * stored as JSON rows, upload them, and delete the rows the server no longer reports. Merchant and
 * store ids come from the inherited mKv store, and the table is reached through the inherited db.
 */
package com.zalsano.retail.repository

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.zalsano.general.contro.UserContro
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.OrderPayDetailReq
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.request.PayBean
import com.zalsano.general.model.request.PayStatusReq
import com.zalsano.general.model.request.RefundReq
import com.zalsano.general.model.request.SettleReq
import com.zalsano.general.model.request.SyncOrderReq
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.model.response.DianPayBean
import com.zalsano.general.model.response.OrderBean
import com.zalsano.general.model.response.OrderDetailBean
import com.zalsano.general.model.response.OrderGoodsBean
import com.zalsano.general.model.response.RefundBean
import com.zalsano.general.model.response.ReqsBaseBean
import com.zalsano.general.model.response.ResultBean
import com.zalsano.general.model.response.StaticTypeBean
import com.zalsano.general.model.response.SyncOrdersBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Order
import com.zalsano.general.room.LocalOrderBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.retail.net.RequestManager
import com.squareup.moshi.Moshi
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * The dispatcher defaults to Dispatchers.IO. Every method here except payQuery and the two private
 * helpers switches to it with withContext. payQuery runs on whatever context its caller uses.
 */
class OrderRepository(private val dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO) : Order(), UserContro {

    /**
     * Fetches static type data by passing the two key strings below to getStaticData. Any failure
     * is returned as Result.Error, never thrown.
     */
    override suspend fun getOrderType(): Result<List<StaticTypeBean>> = withContext(dispatcher) {
        val msg = "订单类型"
        try {
            val reqs =
                RequestManager.getInstance().apiStore.getStaticData("SO_BILL_ORDER", "ORDER_TYPE")
            return@withContext handleBean(msg, reqs)
        } catch (e: Exception) {
            errorResult(msg, e)
        }
    }

    override suspend fun getPayAmountDetail(orderNo: String): Result<List<OrderDetailBean>> =
        withContext(dispatcher) {
            val msg = "支付详情"
            try {
                val reqs = RequestManager.getInstance().apiStore.getPayAmountDetail(OrderPayDetailReq(orderNo))
                return@withContext handleBean(msg, reqs)
            } catch (e: Exception) {
                errorResult(msg, e)
            }
        }

    /**
     * Converts each unsynced row's orderDetail JSON into a SettleReq and returns an empty list
     * when there are no rows. Nothing here is wrapped in try, so malformed JSON or a database
     * error propagates to the caller.
     */
    override suspend fun getLocalOrder(): List<SettleReq> = withContext(dispatcher) {
        // merchantId is decoded without a default, while storeId falls back to "".
        val merchantId = mKv.decodeString("merchantId")
        val storeId = mKv.decodeString("storeId", "")
        val listOrder = db.orderDao().queryNoSyncOrder(merchantId, storeId)
        val tempList = ArrayList<SettleReq>()
        for (item in listOrder) {
            tempList.add(Gson().fromJson(item.orderDetail, SettleReq::class.java))
        }
        tempList
    }

    /**
     * 返回订单同步结果
     */
    override suspend fun syncOrder(): Result<Boolean> = withContext(dispatcher) {
        val msg = "同步订单"

        val merchantId = mKv.decodeString("merchantId")
        val storeId = mKv.decodeString("storeId", "")
        val listOrder = db.orderDao().queryNoSyncOrder(merchantId, storeId)

        // 分离出已支付部分的订单
        val tempList = ArrayList<SettleReq>()
        val sentRows = ArrayList<LocalOrderBean>()
        for (item in listOrder) {
            val fromJson = Gson().fromJson(item.orderDetail, SettleReq::class.java)
            // Only orders with a non-empty payOrderList are uploaded and tracked for deletion. For
            // example, if 3 rows are unsynced and 2 carry payments, only those 2 are sent and the
            // third stays untouched.
            if (fromJson.payOrderList.isNotEmpty()) {
                tempList.add(fromJson)
                sentRows.add(item)
            }
        }
        // Having nothing to upload counts as success, and no network call is made.
        if (tempList.isEmpty()) {
            return@withContext Result.Success(true)
        }

        // Only the request is inside try, so a network or server failure becomes a Result rather
        // than skipping the cleanup logic below.
        val result: Result<SyncOrdersBean> = try {
            val reqs = SyncOrderReq(
                tempList,
                Constants.deviceUniqueId
            )
            val response = RequestManager.getInstance().apiStore.syncOrder(reqs)
            handleBean(msg, response)
        } catch (e: Exception) {
            errorResult(msg, e)
        }
        // On success, orderList is read as the order numbers still pending. Every sent paid row
        // whose number is absent from it is deleted; unpaid rows stay. A null
        // orderList deletes nothing.
        if (result is Result.Success) {
            for (item in sentRows) {
                val data = result.data
                val list = data.orderList
                if (list?.contains(item.orderNo) == false) {
                    db.orderDao().delete(item)
                }
            }
            return@withContext Result.Success(true)
        } else {
            // Any non-Success result is re-wrapped with code 1006. A 401 from handleBean, or a
            // 1001–1010 code from errorResult, therefore reaches the caller as 1006 and keeps only
            // its message.
            val error = result as Result.Error
            return@withContext Result.Error(CustomException(1006, error.exception.errMsg))
        }
    }

    /**
     * 根据输入订单同步结果
     */
    override suspend fun singleOrderSync(orderNo: String): Result<Boolean> = withContext(dispatcher) {
        // A missing row is reported as Result.Error with code 1006, not as success.
        val localOrder = db.orderDao().queryOrder(orderNo)
            ?: return@withContext Result.Error(CustomException(1006, "订单已同步，无需再次同步"))

        val reqList = ArrayList<SettleReq>()
        // Unlike syncOrder, the row is sent whether or not its payOrderList is empty.
        reqList.add(Gson().fromJson(localOrder.orderDetail, SettleReq::class.java))

        val msg = "同步订单"

        val result: Result<SyncOrdersBean> = try {
            val reqs = SyncOrderReq(
                reqList,
                Constants.deviceUniqueId
            )
            val response = RequestManager.getInstance().apiStore.syncOrder(reqs)
            handleBean(msg, response)
        } catch (e: Exception) {
            errorResult(msg, e)
        }
        if (result is Result.Success) {
            val orderList = result.data.orderList
            // Only a non-null, empty orderList means the server accepted the order, and only then
            // is the local row deleted. A null list or a list that still holds numbers returns an
            // error and keeps the row.
            if (orderList?.isEmpty() == true) {
                // 数据库订单删除
                db.orderDao().delete(localOrder)
                return@withContext Result.Success(true)
            } else {
                return@withContext Result.Error(CustomException(1006, "订单上传异常！请联系您的系统管理员或软件服务商"))
            }
        } else {
            val error = result as Result.Error
            return@withContext Result.Error(CustomException(1006, error.exception.errMsg))
        }
    }

    /**
     * Builds the JSON body {"authorizationCode": code} by hand with Gson and sends it as
     * application/json, not as a typed request object.
     */
    suspend fun verifyRefundCode(code: String): Result<Boolean> = withContext(dispatcher) {
        val msg = "验证退款码"
        try {
            val params = HashMap<String, Any>()
            params["authorizationCode"] = code
            val ss = Gson().toJson(params)
            val stringRequestBody = ss.toRequestBody("application/json".toMediaType())
            val reqs = RequestManager.getInstance().apiStore.verifyRefundCode(stringRequestBody)
            return@withContext handleBean(msg, reqs)
        } catch (e: Exception) {
            errorResult(msg, e)
        }
    }

    suspend fun noReceiptRefund(params: RefundReq): Result<Any> = withContext(dispatcher) {
        val msg = "无小票退款"
        try {
            val reqs = RequestManager.getInstance().apiStore.noReceiptRefund(params)
            return@withContext handleBean(msg, reqs)
        } catch (e: Exception) {
            errorResult(msg, e)
        }
    }

    /**
     * Same shape as getOrderType, but with the cancel-reason keys.
     */
    suspend fun reason(): Result<List<StaticTypeBean>> = withContext(dispatcher) {
        val msg = "取消原因"
        try {
            val reqs =
                RequestManager.getInstance().apiStore.getStaticData("CD_ORDER", "CANCEL_REASON")
            return@withContext handleBean(msg, reqs)
        } catch (e: Exception) {
            errorResult(msg, e)
        }
    }

    override suspend fun getOrderList(params: OrderReq): Result<DataBaseBean<OrderBean>> = withContext(dispatcher) {

        val msg = "订单列表"
        try {
            // With orderNet false (the default when unset), params.sn is set to this device's id
            // before the request. With orderNet true, sn is left as the caller gave it. The
            // caller's params object is modified in place either way.
            val order = mKv.decodeBool("orderNet", false)
            // 本地订单还是网络订单
            if (!order) {
                params.sn = Constants.deviceUniqueId
            }
            val reqs = RequestManager.getInstance().apiStore.orderList(params)
            return@withContext handleBean(msg, reqs)
        } catch (e: Exception) {
            errorResult(msg, e)
        }
    }

    override suspend fun orderGoodsInfo(params: HashMap<String, Any>): Result<List<OrderGoodsBean>> =
        withContext(dispatcher) {
            val msg = "订单商品"
            try {
                val reqs = RequestManager.getInstance().apiStore.goodsByOrder(params)
                return@withContext handleBean(msg, reqs)
            } catch (e: Exception) {
                errorResult(msg, e)
            }
        }

    override suspend fun refund(params: RefundReq): Result<RefundBean<OrderDetailBean>> = withContext(dispatcher) {
        val msg = "退款"
        try {
            val reqs = RequestManager.getInstance().apiStore.refund(params)
            return@withContext handleBean(msg, reqs)
        } catch (e: Exception) {
            errorResult(msg, e)
        }
    }

    override suspend fun getExceptOrders(): List<LocalOrderBean> = withContext(dispatcher) {
        // 查询最近7天内的异常订单
        val merchantId = mKv.decodeString("merchantId")
        val storeId = mKv.decodeString("storeId", "")
        // The cutoff is now minus 604,800,000 ms (7 × 24 × 60 × 60 × 1000). That product fits in
        // Int before it is subtracted from the Long timestamp.
        val time = TimeUtils.getNowMills() - 7 * 24 * 60 * 60 * 1000
        db.orderDao().queryExceptOrder(merchantId, storeId, time)
    }

    override suspend fun verifyNewExceptOrder(orderNo: String, mchntNo: String): Result<List<PayBean>> =
        withContext(dispatcher) {
            // Delegates to verifyNewExceptOrderBody, passing this repository so that function can
            // use its methods.
            val orderResult = verifyNewExceptOrderBody(mchntNo, this@OrderRepository, orderNo)
            return@withContext orderResult
        }

    /**
     * Every request failure is turned into false rather than thrown. The Moshi parse and its !!
     * lie outside the try blocks, so a parse failure there does reach the caller.
     */
    @Throws(IOException::class)
    internal suspend fun payQuery(orderNo: String?, orderId: String?, channelNo: String?): Boolean {
        // 1、有渠道单号走新接口
        if (!channelNo.isNullOrEmpty()) {
            val result: Result<ResultBean> = run {
                val msg = "支付结果查询"
                try {
                    val reqs = PayStatusReq(outTransId = orderId)
                    val response = RequestManager.getInstance().apiStore.payNewStatusQuery(reqs)
                    handleBean(msg, response)
                } catch (e: Exception) {
                    errorResult(msg, e)
                }
            }
            return if (result is Result.Success) {
                val data = result.data
                // The payment counts as paid only when trans_stat is exactly "SUCCESS". Any error
                // result gives false.
                data.trans_stat == "SUCCESS"
            } else {
                false
            }
        }

        // 2、无渠道单号走原支付状态查询接口
        val result: Result<String> = run {
            val msg = "支付结果查询"
            try {
                val reqs = PayStatusReq(orderNo)
                val response = RequestManager.getInstance().apiStore.payStatusQuery(reqs)
                handleBean(msg, response)
            } catch (e: Exception) {
                errorResult(msg, e)
            }
        }
        // The older query returns a raw JSON string, which is parsed into DianPayBean. Both
        // result_code "000000" and trans_stat "SUCCESS" are required, and a null string gives
        // false.
        if (result is Result.Success) {
            val data = result.data
            if (data != null) {
                val fromJson = Moshi.Builder().build().adapter(DianPayBean::class.java).fromJson(data)!!
                return fromJson.result_code == "000000" && fromJson.trans_stat == "SUCCESS"
            }
        }
        return false
    }

    /**
     * Removes the local row for this order number on the dispatcher and returns nothing.
     */
    override suspend fun delOrderByOrderNo(orderNo: String) {
        withContext(dispatcher) {
            db.orderDao().deleteOrderByNo(orderNo)
        }
    }

    /**
     * Runs paymentRecordsBody on the dispatcher with this repository.
     */
    suspend fun paymentRecords(pays: List<PayBean>) {
        withContext(dispatcher) {
            paymentRecordsBody(pays, this@OrderRepository)
        }
    }

    /**
     * Turns a server envelope into a Result. Code 401 keeps 401 and any other non-200 code becomes
     * 1006. The message prefers errorMsg, then msg, then "". On 200, data is returned unchanged,
     * even if null.
     */
    private fun <T> handleBean(msg: String, bean: ReqsBaseBean<T>): Result<T> {
        Logger.i("$msg, response>>> $bean")
        return if (bean.code != 200) {
            //通过code === 200的方式来区分返回数据与异常数据（包括token过期）
            val errCode = when (bean.code) {
                401 -> 401
                else -> 1006
            }
            Logger.printer("log", "$msg, $bean")
            return Result.Error(CustomException(errCode, bean.errorMsg ?: bean.msg ?: ""))
        } else {
            val data = bean.data
            Logger.printer("log", "$msg, ${bean.code}")
            return Result.Success(data)
        }
    }

    /**
     * Logs the failure and reports it to Bugly wrapped in an IllegalArgumentException before
     * mapping it to a coded error.
     */
    private fun <T> errorResult(msg: String, e: Exception): Result<T> {
        Logger.e("$msg, $e")
        CrashReport.postCatchedException(IllegalArgumentException("$msg, $e"))
        // Branch order matters. ConnectException, SocketTimeoutException, UnknownHostException and
        // SSLHandshakeException are all IOException subclasses, so they must be tested before the
        // IOException branch. Otherwise they would all get 1002 with SERVER_UNSTART. HttpException
        // maps to 1004 regardless of its HTTP status.
        return when (e) {
            is ConnectException -> Result.Error(CustomException(1001, ErrorMsg.NETWORK_UNAVAILABLE))

            is SocketTimeoutException -> Result.Error(CustomException(1003, ErrorMsg.TIMEOUT))

            is HttpException -> Result.Error(CustomException(1004, ErrorMsg.SERVER_ERROR_404))

            is UnknownHostException -> Result.Error(CustomException(1004, ErrorMsg.NETWORK_UNAVAILABLE))

            is SSLHandshakeException -> Result.Error(CustomException(1002, ErrorMsg.UNSAFE))

            is IOException -> Result.Error(CustomException(1002, ErrorMsg.SERVER_UNSTART))

            is JSONException -> Result.Error(CustomException(1002, ErrorMsg.DATA_FORMAT_ERROR))

            else -> Result.Error(CustomException(1010, ErrorMsg.OTHER_ERROR))
        }
    }

}
