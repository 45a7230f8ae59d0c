/*
 * Fetches and changes member data for a retail till through one remote API, and runs the
 * stored-value recharge and points exchange flows. Each suspend method moves onto dispatcher,
 * calls one apiStore endpoint from RequestManager, and turns the reply or any thrown exception
 * into Result.Success or into Result.Error holding a CustomException with a numeric code. A
 * recharge goes through channelInfo and the recharge endpoint. When the server asks for it, the
 * recharge then makes repeated payResultQuery calls that end in updateOrder. cancelPay and
 * payResultQuery share the volatile payCanceled flag, which recharge clears first. exchange sends
 * the request and, on success, prints a receipt through print and Printer.
 */
package com.zalsano.retail.repository

import com.blankj.utilcode.util.TimeUtils
import com.zalsano.general.contro.UserContro
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.PrinterBean
import com.zalsano.general.model.ReceiptBean
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.ExchangeGoodsReq
import com.zalsano.general.model.request.MemberBeanReq
import com.zalsano.general.model.request.MemberRefundReq
import com.zalsano.general.model.request.PageBean
import com.zalsano.general.model.request.PayResultReq
import com.zalsano.general.model.request.RechargeRecordReq
import com.zalsano.general.model.request.RechargeReq
import com.zalsano.general.model.response.ChannelInfoBean
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.model.response.IntegralGoods
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.model.response.MemberTypeBean
import com.zalsano.general.model.response.PaymentBean
import com.zalsano.general.model.response.RechargePlanBean
import com.zalsano.general.model.response.RechargeRecordBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Member
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.printer.Printer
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
 *描述：会员repo
 */
class MemberRepository(private val dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO) :
    Member(), UserContro {

    /**
     * 会员类型
     */
    override suspend fun getMemberType(): Result<List<MemberTypeBean>> {
        // methodTitle starts every log line and the crash report of this call, so the same label
        // identifies the request in Logger output and in Bugly.
        var methodTitle = "会员类别"
        // withContext runs the request, the logging and the mapping on dispatcher, which is IO
        // unless the constructor received another one. The caller resumes with the Result once the
        // block ends. Failures of the request or of its mapping come back as Result.Error values
        // rather than as thrown exceptions.
        return withContext(dispatcher) {
            try {
                // A new lookup of RequestManager.getInstance() happens on every call. With
                // Retrofit suspend endpoints, a non-2xx HTTP status throws HttpException, so it
                // lands in the catch below rather than in the when.
                val response = RequestManager.getInstance().apiStore.getMemberType()

                // The whole response object is logged through its toString, data included, before
                // the code is looked at, so every outcome leaves this line in the log.
                Logger.i("$methodTitle, response>>> $response")

                // The code field of the response body picks the branch, not the HTTP status. 200
                // succeeds. 401 keeps 401 as the exception code. Every other value becomes 1006.
                // For example, a body with code 500 and msg "x" yields CustomException(1006, "x").
                when (response.code) {
                    200 -> {
                        // On success only the code goes to the "log" printer, while the 401 and
                        // other branches pass the whole response.
                        Logger.printer("log", "$methodTitle, ${response.code}")
                        // data is wrapped as it came from the body, with no check of its contents.
                        Result.Success(response.data)
                    }
                    401 -> {
                        Logger.printer("log", "$methodTitle, $response")
                        // errorMsg takes priority over msg. When both are null the message is the
                        // empty string, so a 401 with no text still becomes an error, only with an
                        // empty message.
                        var message = response.errorMsg ?: response.msg ?: ""
                        Result.Error(
                            CustomException(
                                401,
                                message
                            )
                        )
                    }
                    else -> {
                        Logger.printer("log", "$methodTitle, $response")
                        var message = response.errorMsg ?: response.msg ?: ""
                        // 1006 is shared by every non-200, non-401 body code, so callers can only
                        // tell such failures apart by the message text.
                        Result.Error(CustomException(1006, message))
                    }
                }
            } catch (e: Exception) {
                // The exception's toString goes to the local log before the crash report is sent.
                Logger.e("$methodTitle, $e")
                // The report is a new IllegalArgumentException built from the title and the
                // original's text. It carries that text but not the original exception as its
                // cause.
                CrashReport.postCatchedException(IllegalArgumentException("$methodTitle, $e"))
                // Branch order matters. ConnectException, SocketTimeoutException,
                // UnknownHostException and SSLHandshakeException all extend IOException, so they
                // must stay above the IOException branch or it would take them. HttpException and
                // JSONException are not IOExceptions. Examples: a timeout gives 1003 with TIMEOUT,
                // a refused connection gives 1001, an unknown host gives 1004 with
                // NETWORK_UNAVAILABLE, and any HttpException gives 1004 with SERVER_ERROR_404
                // whatever its status.
                var ce = when (e) {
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
                // The try/catch is the last expression of the block, so either branch's Result is
                // what withContext hands back.
                Result.Error(ce)
            }
        }
    }

    /**
     * 添加会员
     */
    override suspend fun addMember(params: MemberBeanReq): Result<Any> {
        val methodTitle = "添加会员"
        return withContext(dispatcher) {
            try {
                // params goes to the addMember endpoint unchanged. On a 200 body the data is
                // returned untyped as Any, so callers must cast it themselves.
                val apiResult = RequestManager.getInstance().apiStore.addMember(params)

                Logger.i("$methodTitle, response>>> $apiResult")

                when (apiResult.code) {
                    200 -> {
                        Logger.printer("log", "$methodTitle, ${apiResult.code}")
                        // A 200 body counts as success even if data is null or empty, because only
                        // the code is checked.
                        Result.Success(apiResult.data)
                    }
                    401 -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(
                            CustomException(
                                401,
                                message
                            )
                        )
                    }
                    else -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(CustomException(1006, message))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$methodTitle, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$methodTitle, $e"))
                // This is the same exception table as in getMemberType, but each method keeps its
                // own copy, so changing a code here leaves the other methods unchanged.
                val ce = when (e) {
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
                Result.Error(ce)
            }
        }
    }

    /**
     * 修改会员信息
     */
    override suspend fun updateMemberInfo(member: MemberBeanReq): Result<Any> {
        val methodTitle = "修改会员信息"
        return withContext(dispatcher) {
            try {
                // member is sent to the updateMember endpoint. The result has the same shape and
                // mapping as addMember, with the label "修改会员信息" in logs.
                val apiResult = RequestManager.getInstance().apiStore.updateMember(member)
                Logger.i("$methodTitle, response>>> $apiResult")
                when (apiResult.code) {
                    200 -> {
                        Logger.printer("log", "$methodTitle, ${apiResult.code}")
                        // Success carries whatever the server put in data for the update, typed as
                        // Any.
                        Result.Success(apiResult.data)
                    }
                    401 -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(
                            CustomException(
                                401,
                                message
                            )
                        )
                    }
                    else -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(CustomException(1006, message))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$methodTitle, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$methodTitle, $e"))
                val ce = when (e) {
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
                Result.Error(ce)
            }
        }
    }

    /**
     * 充值方案
     */
    override suspend fun rechargePlan(params: RechargeReq): Result<RechargePlanBean> {
        val methodTitle = "充值方案"
        return withContext(dispatcher) {
            try {
                // The request is a RechargeReq, the same type recharge sends, but this call only
                // reads a plan and returns a single RechargePlanBean without paying anything.
                val apiResult = RequestManager.getInstance().apiStore.rechargePlan(params)
                Logger.i("$methodTitle, response>>> $apiResult")
                when (apiResult.code) {
                    200 -> {
                        Logger.printer("log", "$methodTitle, ${apiResult.code}")
                        Result.Success(apiResult.data)
                    }
                    401 -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(
                            CustomException(
                                401,
                                message
                            )
                        )
                    }
                    else -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(CustomException(1006, message))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$methodTitle, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$methodTitle, $e"))
                val ce = when (e) {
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
                Result.Error(ce)
            }
        }
    }

    /**
     * 所有充值方案
     */
    suspend fun allRechargePlan(): Result<List<RechargePlanBean>> {
        // This label equals the one in rechargePlan, so log lines and crash reports from the two
        // methods read the same and can only be told apart by context.
        val methodTitle = "充值方案"
        return withContext(dispatcher) {
            try {
                // getRechargeRpogram takes no arguments, and on a 200 body the whole list is
                // returned as sent.
                val apiResult = RequestManager.getInstance().apiStore.getRechargeRpogram()
                Logger.i("$methodTitle, response>>> $apiResult")
                when (apiResult.code) {
                    200 -> {
                        Logger.printer("log", "$methodTitle, ${apiResult.code}")
                        Result.Success(apiResult.data)
                    }
                    401 -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(
                            CustomException(
                                401,
                                message
                            )
                        )
                    }
                    else -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(CustomException(1006, message))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$methodTitle, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$methodTitle, $e"))
                val ce = when (e) {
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
                Result.Error(ce)
            }
        }
    }

    // 取消支付后不再查询支付结果
    @Volatile
    private var payCanceled = false

    /**
     * cancelPay only raises the flag and aborts no request in flight. payResultQuery checks it
     * only after a query answers USERPAYING, so the current query still completes and one more
     * such answer is needed before polling stops. recharge clears the flag on entry, so a call
     * made before a recharge starts has no effect on it.
     */
    fun cancelPay() {
        payCanceled = true
    }

    /**
     * 充值
     */
    suspend fun recharge(req: RechargeReq): Result<Boolean> {
        val methodTitle = "充值"
        // The flag is cleared before switching to dispatcher, so a cancel left over from an
        // earlier recharge cannot stop this one.
        payCanceled = false

        return withContext(dispatcher) {
            // channelNo stays null unless channelInfo yields a non-empty mchntNo. It reaches
            // payResultQuery, where it is sent as mchntNo.
            var channelNo: String? = null

            // channelInfo reads only local storage and always returns Success, so the block below
            // always runs and makes no network call.
            val channelResult = channelInfo()
            if (channelResult is Result.Success) {
                // The caller's req is changed in place, with mchntNo, merchantCode, storeCode and
                // serialNum all overwritten from channelInfo and from the stored keys
                // MERCHANT_CODE and STORE_CODE.
                req.mchntNo = channelResult.data.mchntNo
                req.merchantCode = mKv.decodeString("MERCHANT_CODE")
                req.storeCode = mKv.decodeString("STORE_CODE")
                req.serialNum = channelResult.data.serialNum

                // An empty stored value still sets req.mchntNo, but it leaves channelNo null, so
                // polling passes null rather than "".
                if (!channelResult.data.mchntNo.isNullOrEmpty()){
                    channelNo = channelResult.data.mchntNo
                    req.mchntNo
                }
            }

            // The recharge call is mapped as elsewhere, but its result is held in rechargeResult
            // so that the payment outcome in the body can be examined next.
            val rechargeResult = try {
                val apiResult = RequestManager.getInstance().apiStore.recharge(req)
                Logger.i("$methodTitle, response>>> $apiResult")
                when (apiResult.code) {
                    200 -> {
                        Logger.printer("log", "$methodTitle, ${apiResult.code}")
                        // Success here only means the body code was 200. Whether money was paid is
                        // decided below from the PaymentBean.
                        Result.Success(apiResult.data)
                    }
                    401 -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(
                            CustomException(
                                401,
                                message
                            )
                        )
                    }
                    else -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(CustomException(1006, message))
                    }
                }
            } catch (e: Exception) {
                // A failed recharge request returns its Result.Error directly, skipping the cash
                // box and any polling.
                Logger.e("$methodTitle, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$methodTitle, $e"))
                val ce = when (e) {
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
                Result.Error(ce)
            }

            // Only a successful request is inspected further. An Error from the request passes
            // through unchanged.
            when (rechargeResult) {
                is Result.Success -> {
                    // The cast sits outside any try, so data of another type throws
                    // ClassCastException out of recharge instead of becoming a Result.Error.
                    val paymentBean = rechargeResult.data as PaymentBean

                    //开钱箱
                    if (req.payType == PayType.CASH_PAY.id) {
                        // For cash payments the box opens as soon as the request succeeded, before
                        // any result_code is checked, so it also opens when the code then reports
                        // failure.
                        Printer.openCashBox()
                    }
                    // There are two reply shapes. With a nested result, its result_code decides,
                    // and 30010 leads to polling. Without a nested result, the top-level
                    // result_code decides and no polling happens. For example, a nested
                    // result_code of 30010 leads to payResultQuery, while a top-level code of 5
                    // with no nested result gives 422 "充值失败".
                    if (paymentBean.result != null) {
                        when (paymentBean.result!!.result_code) {
                            0 -> {
                                Result.Success(true)
                            }
                            30010 -> {
                                // The !! on orderNo, pay_order_id and depositMoney throw
                                // NullPointerException out of recharge when any of them is null.
                                // depositMoney travels on as balance and becomes the total passed
                                // to updateOrder.
                                payResultQuery(
                                    req.orderNo!!,
                                    channelNo,
                                    paymentBean.out_trade_no,
                                    paymentBean.pay_order_id!!,
                                    req.depositMoney!!,
                                    paymentBean.result?.order_id
                                )
                            }
                            else -> {
                                // Other nested codes fail with 422 and make no updateOrder call,
                                // unlike the outcomes that polling reaches.
                                Result.Error(CustomException(422, "充值失败"))
                            }
                        }
                    } else {
                        when (paymentBean.result_code) {
                            0 -> {
                                Result.Success(true)
                            }
                            else -> {
                                Result.Error(CustomException(422, "充值失败"))
                            }
                        }
                    }
                }
                is Result.Error -> rechargeResult
            }
        }

    }

    /**
     * Builds the channel info from local storage alone: the stored channelNo, defaulting to "",
     * and null as the second constructor argument. The result is always Success, so recharge never
     * sees an error from it.
     */
    private fun channelInfo(): Result<ChannelInfoBean> {
        val channelNo = mKv.decodeString("channelNo", "")
        return Result.Success(ChannelInfoBean(channelNo, null))
    }

    /**
     * 查询会员详情
     */
    override suspend fun queryMemberByKey(params: MemberBeanReq): Result<MemberBean> {
        val methodTitle = "查询会员"
        return withContext(dispatcher) {
            try {
                // params goes to the memberQuery endpoint, and a 200 body yields one MemberBean.
                // Everything else uses the shared mapping, labelled "查询会员".
                val apiResult = RequestManager.getInstance().apiStore.memberQuery(params)
                Logger.i("$methodTitle, response>>> $apiResult")
                when (apiResult.code) {
                    200 -> {
                        Logger.printer("log", "$methodTitle, ${apiResult.code}")
                        Result.Success(apiResult.data)
                    }
                    401 -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(
                            CustomException(401, message)
                        )
                    }
                    else -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(CustomException(1006, message))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$methodTitle, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$methodTitle, $e"))
                val ce = when (e) {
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
                Result.Error(ce)
            }
        }
    }

    /**
     * 支付结果查询
     */
    private suspend fun payResultQuery(
        localOrderNo: String,
        channelNo: String?,
        outTradeNo: String?,
        id: String,
        balance: String,
        orderId: String?
    ): Result<Boolean> {
        val methodTitle = "支付结果查询"
        // Every repeat entered through USERPAYING runs this withContext again on the same
        // dispatcher, so the thread pool does not change between attempts.
        return withContext(dispatcher) {
            val queryResult = try {
                // Parameter names differ from the request fields. id is sent as orderNo,
                // outTradeNo as authorCode, orderId as systemId and channelNo as mchntNo, while
                // localOrderNo keeps its name. Every repeat sends exactly the same request.
                val apiResult = RequestManager.getInstance().apiStore.payResultQuery2(PayResultReq(localOrderNo = localOrderNo, orderNo = id,
                    authorCode = outTradeNo, systemId = orderId, mchntNo = channelNo
                ))
                Logger.i("$methodTitle, response>>> $apiResult")
                when (apiResult.code) {
                    200 -> {
                        Logger.printer("log", "$methodTitle, ${apiResult.code}")
                        // Success only means the query itself went through. trans_stat in the body
                        // decides how the payment went.
                        Result.Success(apiResult.data)
                    }
                    401 -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(
                            CustomException(401, message)
                        )
                    }
                    else -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(CustomException(1006, message))
                    }
                }
            } catch (e: Exception) {
                // A transport failure during polling ends the polling at once with that error,
                // with no retry and no order update, even after earlier USERPAYING answers.
                Logger.e("$methodTitle, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$methodTitle, $e"))
                val ce = when (e) {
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
                Result.Error(ce)
            }

            // An Error from the query is returned as is. Only the PAYERROR, SUCCESS and CLOSED
            // answers call updateOrder.
            when (queryResult) {
                is Result.Success -> {
                    // The cast to PaymentBean is outside the try, as in recharge. A reply with no
                    // nested result counts as a failure and updates no order.
                    val result = (queryResult.data as PaymentBean).result

                    if (result == null) {
                        Result.Error(CustomException(422, "支付失败"))
                    } else {
                        // The merchant order number falls back to reserved_mchnt_order_no and then
                        // to "", so updateOrder always receives a non-null string. For example, if
                        // mchnt_order_no is null and the reserved number is "R1", then "R1" is
                        // used.
                        val mchntOrderNo = result.mchnt_order_no ?: result.reserved_mchnt_order_no ?: ""
                        // trans_stat is matched as an exact string. Any value other than the four
                        // listed, null included, ends in 422 "支付失败" without an order update.
                        when (result.trans_stat) {
                            "PAYERROR" -> {
                                // updateOrder is awaited with isError true before the error goes
                                // back. The error message is the server's result_msg.
                                updateOrder(localOrderNo, id, mchntOrderNo, balance, true)
                                //支付失败
                                Result.Error(CustomException(422, result.result_msg))
                            }
                            "USERPAYING" -> {
                                // Re-issues the same query at once, with the same arguments, and
                                // returns whatever that call yields. There is no pause between
                                // attempts, so this repeats while the server keeps answering
                                // USERPAYING, until cancelPay is called.
                                if (payCanceled) Result.Error(CustomException(422, "支付已取消"))
                                else payResultQuery(localOrderNo, channelNo, outTradeNo, id, balance, orderId)
                            }
                            "SUCCESS" -> {
                                //支付成功
                                updateOrder(localOrderNo, id, mchntOrderNo, balance, false)
                                // Success(true) is returned only after updateOrder with isError
                                // false has finished. If updateOrder throws, the exception leaves
                                // this method instead.
                                Result.Success(true)
                            }
                            "CLOSED" -> {
                                //支付已关闭
                                updateOrder(localOrderNo, id, mchntOrderNo, balance, true)
                                // A closed payment is an error for the caller but, like PAYERROR,
                                // still records the order with isError true.
                                Result.Error(CustomException(422, "支付已关闭"))
                            }
                            else -> {
                                //支付失败
                                Result.Error(CustomException(422, "支付失败"))
                            }
                        }
                    }
                }
                is Result.Error -> queryResult
            }
        }
    }

    /**
     * 更新订单
     */
    private suspend fun updateOrder(
        localOrderNo: String,
        orderId: String,
        mchntOrderNo: String,
        total: String,
        isError: Boolean = false
    ) {
        // Delegates to the inherited updateOrderBody and passes this repository as the last
        // argument. Called from payResultQuery it is already on dispatcher, so the withContext
        // does not change threads there.
        withContext(dispatcher) {
            updateOrderBody(
                localOrderNo,
                orderId,
                mchntOrderNo,
                total,
                isError,
                this@MemberRepository
            )
        }
    }

    /**
     * 本地充值记录
     */
    suspend fun paymentRecords(payType: PayType, rechargeAmount: String, giveAmount: String) {
        withContext(dispatcher) {
            // paymentRecordsBody receives the pay type, this repository and both amounts as
            // strings, in that order. The method returns nothing, so callers get no result from
            // it.
            paymentRecordsBody(payType, this@MemberRepository, rechargeAmount, giveAmount)
        }
    }

    /**
     * 会员积分商城商品
     */
    suspend fun exchangeGoods(): Result<DataBaseBean<IntegralGoods>> {
        val methodTitle = "兑换商品"
        return withContext(dispatcher) {
            try {
                // A PageBean with only its default values is sent, so callers cannot choose a
                // page. Every call asks for the same slice of the points catalogue.
                val params = PageBean()
                val apiResult = RequestManager.getInstance().apiStore.exchangeGoods(params)
                Logger.i("$methodTitle, response>>> $apiResult")
                when (apiResult.code) {
                    200 -> {
                        Logger.printer("log", "$methodTitle, ${apiResult.code}")
                        Result.Success(apiResult.data)
                    }
                    401 -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(
                            CustomException(
                                401,
                                message
                            )
                        )
                    }
                    else -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(CustomException(1006, message))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$methodTitle, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$methodTitle, $e"))
                val ce = when (e) {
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
                Result.Error(ce)
            }
        }
    }

    /**
     * 兑换
     */
    suspend fun exchange(params: ExchangeGoodsReq, member: MemberBean): Result<Any> {
        var methodTitle = "兑换"

        return withContext(dispatcher) {
            val result = try {
                // params is sent to the exchange endpoint. member is not sent and is only used on
                // the receipt.
                val apiResult = RequestManager.getInstance().apiStore.exchange(params)
                Logger.i("$methodTitle, response>>> $apiResult")
                when (apiResult.code) {
                    200 -> {
                        Logger.printer("log", "$methodTitle, ${apiResult.code}")
                        // The exchange data is returned untyped as Any. A failed exchange, whether
                        // from a body code or an exception, prints no receipt.
                        Result.Success(apiResult.data)
                    }
                    401 -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(
                            CustomException(
                                401,
                                message
                            )
                        )
                    }
                    else -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(CustomException(1006, message))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$methodTitle, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$methodTitle, $e"))
                val ce = when (e) {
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
                Result.Error(ce)
            }
            // The receipt prints only after the exchange call succeeded,
            // and it uses params.giftList rather than anything from the response. If printing
            // throws, the exception escapes and the exchange result is never returned.
            if (result is Result.Success) print(params.giftList, member)
            // The exchange Result is returned unchanged once any printing has finished.
            result
        }
    }

    /**
     * 充值列表
     */
    suspend fun getRechargeRecord(
        memberId: String,
        page: Int
    ): Result<DataBaseBean<RechargeRecordBean>> {
        val methodTitle = "充值记录"
        return withContext(dispatcher) {
            try {
                // memberId goes into the constructor, and page becomes pageNumber. Other paging
                // fields keep their defaults.
                val params = RechargeRecordReq(memberId)
                params.pageNumber = page
                val apiResult = RequestManager.getInstance().apiStore.getRechargeRecord(params)
                Logger.i("$methodTitle, response>>> $apiResult")
                when (apiResult.code) {
                    200 -> {
                        Logger.printer("log", "$methodTitle, ${apiResult.code}")
                        // The DataBaseBean page wrapper is returned as the server sent it, with no
                        // check of its contents.
                        Result.Success(apiResult.data)
                    }
                    401 -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(
                            CustomException(
                                401,
                                message
                            )
                        )
                    }
                    else -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(CustomException(1006, message))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$methodTitle, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$methodTitle, $e"))
                val ce = when (e) {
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
                Result.Error(ce)
            }
        }
    }

    /**
     * 卡退款
     */
    suspend fun refund(params: MemberRefundReq): Result<Any> {
        val methodTitle = "储值卡退款"
        return withContext(dispatcher) {
            try {
                // params goes to the memberRefund endpoint, and the data comes back as Any. Logs
                // and crash reports carry the label "储值卡退款".
                val apiResult = RequestManager.getInstance().apiStore.memberRefund(params)
                Logger.i("$methodTitle, response>>> $apiResult")
                when (apiResult.code) {
                    200 -> {
                        Logger.printer("log", "$methodTitle, ${apiResult.code}")
                        Result.Success(apiResult.data)
                    }
                    401 -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(
                            CustomException(
                                401,
                                message
                            )
                        )
                    }
                    else -> {
                        Logger.printer("log", "$methodTitle, $apiResult")
                        val message = apiResult.errorMsg ?: apiResult.msg ?: ""
                        Result.Error(CustomException(1006, message))
                    }
                }
            } catch (e: Exception) {
                Logger.e("$methodTitle, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$methodTitle, $e"))
                val ce = when (e) {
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
                Result.Error(ce)
            }
        }
    }

    /**
     * 打印小票
     */
    fun print(
        goods: List<IntegralGoods>,
        member: MemberBean
    ) {
        // Receipt settings are read from the stored "receipt" parcelable. When nothing is stored
        // it is null, and only the trailing blank line count falls back to its default.
        val receiptBean = mKv.decodeParcelable("receipt", ReceiptBean::class.java)

        // Entries are collected in print order, and Printer.print receives the list as built, so
        // the list order is the paper layout.
        val printerBean = ArrayList<PrinterBean>()
        // The header is the stored merchantName, "" when missing, at textSize 30f.
        printerBean.add(
            PrinterBean(
                contentType = "print_header",
                content = mKv.decodeString("merchantName", ""),
                textSize = 30f
            )
        )
        printerBean.add(
            PrinterBean(
                contentType = "print_blank_line"
            )
        )
        // When no store_name is stored, "总部" is printed in its place.
        printerBean.add(PrinterBean(contentType = "print_content", content = "门  店:${mKv.decodeString("store_name") ?: "总部" }"))
        printerBean.add(PrinterBean(contentType = "print_content", content = "类  型:积分兑换"))
        printerBean.add(PrinterBean(contentType = "print_content", content = "会  员:${member.name}"))
        printerBean.add(
            PrinterBean(
                contentType = "print_content",
                content = "会员手机号:${member.phone}"
            )
        )
        // TimeUtils.getNowString gives the device clock at print time, not a time returned by the
        // exchange request.
        printerBean.add(
            PrinterBean(
                contentType = "print_content",
                content = "兑换时间:${TimeUtils.getNowString()}"
            )
        )
        printerBean.add(PrinterBean(contentType = "print_split_line"))

        // The header row uses the same columnType and align arrays as each item row below.
        // Changing the columns in one place means changing them in both so the rows keep matching.
        printerBean.add(
            PrinterBean(
                contentType = "print_table",
                textArray = arrayOf("品名", "数量", "小计"),
                columnType = intArrayOf(2, 1, 1),
                align = intArrayOf(0, 2, 2)
            )
        )
        //商品条形码

        val receiptSettingSwitch = ArrayList<Boolean>()
        // Each item prints its barCode on a line of its own, then a row with name, exchangeNum and
        // totalIntegral. An empty list prints the column header, no items, and 0 as points used.
        goods.forEach {
            printerBean.add(PrinterBean(contentType = "print_content", content = it.barCode))
            receiptSettingSwitch.add(
                printerBean.add(
                    PrinterBean(
                        contentType = "print_table",
                        textArray = arrayOf(
                            it.goodsName,
                            it.exchangeNum.toString(),
                            it.totalIntegral.toString()
                        ),
                        columnType = intArrayOf(2, 1, 1),
                        align = intArrayOf(0, 2, 2)
                    )
                )
            )
        }

        printerBean.add(PrinterBean(contentType = "print_split_line"))
        printerBean.add(PrinterBean(contentType = "print_blank_line"))

        // Points used is the sum of totalIntegral over the list. For example, items of 120 and 80
        // give 200.
        printerBean.add(
            PrinterBean(
                contentType = "print_table",
                textArray = arrayOf("本次使用积分", goods.sumOf { it.totalIntegral }.toString()),
                columnType = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )

        // Remaining points is usableIntegral of the member as passed in, minus that sum. For
        // example, 500 − 200 = 300. subtractExact throws ArithmeticException on overflow instead
        // of wrapping around.
        printerBean.add(
            PrinterBean(
                contentType = "print_table",
                textArray = arrayOf(
                    "剩余积分",
                    Math.subtractExact(member.usableIntegral, goods.sumOf { it.totalIntegral })
                        .toString()
                ),
                columnType = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )
        // The trailing blank lines come from the stored receipt settings, or 3 when none are
        // stored.
        printerBean.add(
            PrinterBean(
                contentType = "print_blank_line",
                lines = receiptBean?.lines ?: 3
            )
        )
        // print runs on whatever thread calls it. From exchange that is dispatcher, inside the
        // withContext block.
        Printer.print(printerBean)
    }

}
