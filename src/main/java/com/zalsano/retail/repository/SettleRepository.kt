/*
 * Handles the payment side of checkout: it saves orders locally, sends payment requests, polls for
 * their outcome, records split payments and builds printed receipts. dianPay and dianPayNew each
 * make one API call on the dispatcher and map failures to CustomException codes through the same
 * when-table. If the first reply does not show a finished payment, they hand off to a polling
 * method that waits 3 seconds before each query and gives up with code 1012. Settings such as
 * merchant, store and receipt options are read from mKv, which comes from the Settle parent.
 */
package com.zalsano.retail.repository

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.zalsano.general.contro.UserContro
import com.zalsano.general.enums.OrderType
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.PrinterBean
import com.zalsano.general.model.ReceiptBean
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.DianPayNewReq
import com.zalsano.general.model.request.DianPayReq
import com.zalsano.general.model.request.MemberPayReq
import com.zalsano.general.model.request.PayBean
import com.zalsano.general.model.request.PayStatusReq
import com.zalsano.general.model.request.SettleReq
import com.zalsano.general.model.response.ChannelInfoBean
import com.zalsano.general.model.response.DianPayBean
import com.zalsano.general.model.response.MemberBean
import com.zalsano.general.model.response.PayResultBean
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Settle
import com.zalsano.general.room.LocalOrderBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.printer.Printer
import com.zalsano.retail.net.RequestManager
import com.squareup.moshi.Moshi
import com.tencent.bugly.crashreport.CrashReport
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException

/**
 * The dispatcher defaults to Dispatchers.IO, and every public method that uses withContext runs
 * its network, database and print work on it. payStatusQuery and payNewStatusQuery do not switch
 * context themselves. They run on whatever context calls them, which is the dispatcher when
 * dianPay or dianPayNew calls them. channelInfo also runs on the caller's context.
 */
class SettleRepository(private val dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO) : Settle(), UserContro {
    /**
     * 保存订单
     */
    override suspend fun saveOrder(settle: SettleReq, payFinish: Boolean) {
        // Serialising the order and inserting it both happen on the dispatcher, so the caller only
        // suspends and is not held by the database write.
        withContext(dispatcher) {
            // The whole SettleReq becomes one JSON string. That string is stored as the order body
            // and is also the text logged when payFinish is true, so a change to SettleReq's
            // fields changes both.
            val order = Gson().toJson(settle)
            // The row is keyed by settle.orderNo and carries merchantId, storeId (empty when
            // unset), a flag that is always false here, payFinish and the current time in
            // milliseconds.
            db.orderDao().insert(
                LocalOrderBean(
                    settle.orderNo, order, mKv.decodeString("merchantId"), mKv.decodeString("storeId", ""),
                    false, payFinish, TimeUtils.getNowMills()
                )
            )
            // Only finished payments are written to the orders log. Unfinished orders are stored
            // but not logged.
            if (payFinish) {
                Logger.printer("orders", order)
            }
        }
    }

    /**
     * 店播支付
     */
    override suspend fun dianPay(
        req: DianPayReq,
        voiceCallback: (voice: Int) -> Unit
    ): Result<DianPayBean> {
        // dianPay works in three stages. First, one API call is turned into a Result. Second, any
        // error returns early. Third, the returned DianPayBean is either accepted or used to start
        // polling. Example: a SocketTimeoutException maps to 1003 in the first stage, and the
        // second stage turns it into 1011 after calling voiceCallback(2).
        return withContext(dispatcher) {
            val funName = "店播支付"
            val result = try {
                // Any exception thrown by the call, including a parsing failure, goes to the catch
                // below. A reply with a non-200 code is not an exception and goes to the else
                // branch instead.
                val response = RequestManager.getInstance().apiStore.dianPay(req)
                Logger.i("$funName, response>>> $response")
                if (response.code == 200) {
                    Logger.printer("log", "$funName, ${response.code}")
                    Result.Success(response.data)
                } else {
                    Logger.printer("log", "$funName, $response")
                    // Only 401 keeps the server's own code, so callers can tell it apart. Every
                    // other non-200 code, for example 500, is reported as 1006. The message is the
                    // server's errorMsg, then msg, then an empty string, whichever is first
                    // non-null.
                    val errorCode = if (response.code == 401) 401 else 1006
                    Result.Error(CustomException(errorCode, response.errorMsg ?: response.msg ?: ""))
                }
            } catch (e: Exception) {
                Logger.e("$funName, $e")
                // Every caught exception is sent to the crash reporter, wrapped in an
                // IllegalArgumentException whose message holds the function name and the original
                // exception's text.
                CrashReport.postCatchedException(java.lang.IllegalArgumentException("$funName, $e"))
                // The order of branches matters. ConnectException, SocketTimeoutException,
                // UnknownHostException and SSLHandshakeException are all IOException subclasses,
                // so they must stay above the IOException branch or they would come out as 1002.
                // JSONException and HttpException are not IOExceptions and reach their own
                // branches wherever they sit.
                val exception = when (e) {
                    //网络异常
                    is ConnectException -> CustomException(
                        1001, ErrorMsg.NETWORK_UNAVAILABLE
                    )
                    //超时异常
                    is SocketTimeoutException -> CustomException(
                        1003, ErrorMsg.TIMEOUT
                    )
                    //http异常
                    is HttpException -> CustomException(
                        1004, ErrorMsg.SERVER_ERROR_404
                    )
                    //服务器解析异常
                    is UnknownHostException -> CustomException(
                        1004, ErrorMsg.NETWORK_UNAVAILABLE
                    )
                    // SSL异常
                    is SSLHandshakeException -> CustomException(
                        1002, ErrorMsg.UNSAFE
                    )
                    //ServerUnException
                    is IOException -> CustomException(
                        1002, ErrorMsg.SERVER_UNSTART
                    )
                    is JSONException -> CustomException(
                        1002, ErrorMsg.DATA_FORMAT_ERROR
                    )
                    else -> CustomException(
                        1010, ErrorMsg.OTHER_ERROR
                    )
                }

                Result.Error(exception)
            }
            // Errors leave here. Only a 1003 timeout is rewritten: it becomes 1011, with a message
            // telling the cashier to confirm the payment outcome with the customer. Any other
            // code, including 401, is returned unchanged.
            if (result is Result.Error) {
                if (result.exception.code == 1003) {
                    voiceCallback(2)
                    return@withContext Result.Error(
                        CustomException(1011, "当前网络较差，请与顾客核对支付结果，如已支付请进行核销处理")
                    )
                } else {
                    return@withContext result
                }
            }
            Logger.printer("log", result.toString())
            // The cast holds because every Error has already returned above. Success data is used
            // directly as a DianPayBean, with no further parsing.
            val data = (result as Result.Success<DianPayBean>).data
            return@withContext when {
                // A payment counts as done at once only when result_code is "000000" and
                // result_msg is "SUCCESS" together. Any other combination goes to the else branch.
                data.result_code == "000000" && data.result_msg == "SUCCESS" -> {
                    result
                }
                else -> {
                    val outOrderNo = data.reserved_mchnt_order_no
                    // Without reserved_mchnt_order_no there is nothing to query by, so the payment
                    // is refused with 1006 instead of polling.
                    if (outOrderNo == null) {
                        Result.Error(
                            CustomException(
                                1006, "当前不能支付"
                            )
                        )
                    } else {
                        // voiceCallback(1) fires once, before polling starts, not on each poll.
                        // Polling uses the request's extOrderNo and the order number from the
                        // reply.
                        voiceCallback(1)
                        payStatusQuery(req.extOrderNo, outOrderNo)
                    }
                }
            }
        }
    }

    /**
     * 支付状态查询
     */
    private suspend fun payStatusQuery(
        orderNo: String,
        outOrderNo: String,
        queryNum: Int = 0
    ): Result<DianPayBean> {
        // The 3 second wait comes before both the limit check and each query, so even the first
        // status request goes out 3 seconds after dianPay's reply. Example: starting at queryNum
        // 0, queries run for 0 through 10, eleven in all. The call with queryNum 11 still waits 3
        // seconds and then returns 1012, so an unfinished payment holds the caller for about 36
        // seconds.
        delay(3000)
        if (queryNum > 10) {
            return Result.Error(
                CustomException(
                    1012, "未查询到支付结果，是否继续查询"
                )
            )
        }
        val funName: String = "支付状态查询"
        val result = try {
            // Only outOrderNo is sent. orderNo is passed along through each recursive call but
            // never used in the request.
            val response = RequestManager.getInstance().apiStore.payStatusQuery(PayStatusReq(outOrderNo))
            Logger.i("$funName, response>>> $response")
            if (response.code == 200) {
                Logger.printer("log", "$funName, ${response.code}")
                Result.Success(response.data)
            } else {
                Logger.printer("log", "$funName, $response")
                val errorCode = if (response.code == 401) 401 else 1006
                Result.Error(CustomException(errorCode, response.errorMsg ?: response.msg ?: ""))
            }
        } catch (e: Exception) {
            Logger.e("$funName, $e")
            CrashReport.postCatchedException(java.lang.IllegalArgumentException("$funName, $e"))
            val exception = when (e) {
                //网络异常
                is ConnectException -> CustomException(
                    1001, ErrorMsg.NETWORK_UNAVAILABLE
                )
                //超时异常
                is SocketTimeoutException -> CustomException(
                    1003, ErrorMsg.TIMEOUT
                )
                //http异常
                is HttpException -> CustomException(
                    1004, ErrorMsg.SERVER_ERROR_404
                )
                //服务器解析异常
                is UnknownHostException -> CustomException(
                    1004, ErrorMsg.NETWORK_UNAVAILABLE
                )
                // SSL异常
                is SSLHandshakeException -> CustomException(
                    1002, ErrorMsg.UNSAFE
                )
                //ServerUnException
                is IOException -> CustomException(
                    1002, ErrorMsg.SERVER_UNSTART
                )
                is JSONException -> CustomException(
                    1002, ErrorMsg.DATA_FORMAT_ERROR
                )
                else -> CustomException(
                    1010, ErrorMsg.OTHER_ERROR
                )
            }

            Result.Error(exception)
        }
        if (result is Result.Error) {
            // A timeout while polling is reported as 1012, the same code as running out of tries,
            // so the caller sees both as "result still unknown". Other errors are returned as they
            // are.
            if (result.exception.code == 1003) {
                return Result.Error(
                    CustomException(
                        1012, "未查询到支付结果，是否继续查询"
                    )
                )
            }
            return result
        }
        // Here response.data is cast to a nullable JSON string, not used as a bean as in dianPay.
        // A null string ends the query with 1006.
        val data = (result as Result.Success).data as String? ?: return Result.Error(
            CustomException(
                1006, "支付失败"
            )
        )
        // A new Moshi adapter is built on each poll to parse the string into a DianPayBean.
        val adapter = Moshi.Builder().build().adapter(DianPayBean::class.java)
        val resultCol = adapter.fromJson(data)!!
        // The branches are as follows. "000000" with trans_stat SUCCESS returns the parsed bean.
        // "000000" with USERPAYING, or result_code "9999", polls again with queryNum + 1. Any
        // other state or code returns 1006 with the server's result_msg.
        when (resultCol.result_code) {
            "000000" -> {
                return if (resultCol.trans_stat == "SUCCESS") {
                    Result.Success(resultCol)
                } else if (resultCol.trans_stat == "USERPAYING") {
                    // The recursion depth is bounded by the queryNum check at the top, so at most
                    // eleven nested calls make a request.
                    payStatusQuery(orderNo, outOrderNo, queryNum + 1)
                } else {
                    Result.Error(
                        CustomException(
                            1006, resultCol.result_msg
                        )
                    )
                }
            }
            "9999" -> {
                return payStatusQuery(orderNo, outOrderNo, queryNum + 1)
            }
            else -> {
                return Result.Error(
                    CustomException(
                        1006, resultCol.result_msg
                    )
                )
            }
        }
    }

    /**
     * Answers from local storage with no request: the stored channelNo (empty when unset), with
     * null as the second field.
     */
    override suspend fun channelInfo(): Result<ChannelInfoBean> {
        val channelNo = mKv.decodeString("channelNo", "")
        return Result.Success(ChannelInfoBean(channelNo, null))
    }

    override suspend fun dianPayNew(
        req: DianPayNewReq,
        voiceCallback: (voice: Int) -> Unit
    ): Result<DianPayBean> {
        // Uses the same request handling and error mapping as dianPay, with three differences. The
        // data comes back as a JSON string and is parsed into PayResultBean. Success is judged by
        // trans_stat rather than result_msg. There is no refusal path: every reply that is not a
        // success starts polling.
        return withContext(dispatcher) {
            val funName = "店播支付"
            val result = try {
                val response = RequestManager.getInstance().apiStore.dianPayNew(req)
                Logger.i("$funName, response>>> $response")
                if (response.code == 200) {
                    Logger.printer("log", "$funName, ${response.code}")
                    Result.Success(response.data)
                } else {
                    Logger.printer("log", "$funName, $response")
                    val errorCode = if (response.code == 401) 401 else 1006
                    Result.Error(CustomException(errorCode, response.errorMsg ?: response.msg ?: ""))
                }
            } catch (e: Exception) {
                Logger.e("$funName, $e")
                CrashReport.postCatchedException(java.lang.IllegalArgumentException("$funName, $e"))
                val exception = when (e) {
                    //网络异常
                    is ConnectException -> CustomException(
                        1001, ErrorMsg.NETWORK_UNAVAILABLE
                    )
                    //超时异常
                    is SocketTimeoutException -> CustomException(
                        1003, ErrorMsg.TIMEOUT
                    )
                    //http异常
                    is HttpException -> CustomException(
                        1004, ErrorMsg.SERVER_ERROR_404
                    )
                    //服务器解析异常
                    is UnknownHostException -> CustomException(
                        1004, ErrorMsg.NETWORK_UNAVAILABLE
                    )
                    // SSL异常
                    is SSLHandshakeException -> CustomException(
                        1002, ErrorMsg.UNSAFE
                    )
                    //ServerUnException
                    is IOException -> CustomException(
                        1002, ErrorMsg.SERVER_UNSTART
                    )
                    is JSONException -> CustomException(
                        1002, ErrorMsg.DATA_FORMAT_ERROR
                    )
                    else -> CustomException(
                        1010, ErrorMsg.OTHER_ERROR
                    )
                }

                Result.Error(exception)
            }
            if (result is Result.Error) {
                if (result.exception.code == 1003) {
                    voiceCallback(2)
                    return@withContext Result.Error(
                        CustomException(1011, "当前网络较差，请与顾客核对支付结果，如已支付请进行核销处理")
                    )
                } else {
                    return@withContext result
                }
            }
            Logger.printer("log", result.toString())
            // A null data string returns 1006 with the data-format message before Gson ever sees
            // it.
            val resultData = (result as Result.Success).data as String?
                ?: return@withContext Result.Error(
                    CustomException(1006, ErrorMsg.DATA_FORMAT_ERROR)
                )
            val data = Gson().fromJson(
                resultData,
                PayResultBean::class.java
            )
            return@withContext when {
                // On success, the returned DianPayBean has empty strings in its first three
                // fields. Only the reply's mchnt_order_no is filled in.
                data.result_code == "000000" && data.trans_stat == "SUCCESS" -> {
                    Result.Success(
                        DianPayBean("", "", "", data.mchnt_order_no)
                    )
                }
                else -> {
                    // Polling queries by the request's orderNo and the reply's order_id.
                    // mchnt_order_no is only carried through, to fill the DianPayBean if polling
                    // succeeds.
                    voiceCallback(1)
                    payNewStatusQuery(req.orderNo, data.mchnt_order_no, data.order_id)
                }
            }
        }
    }

    /**
     * 支付状态查询
     */
    private suspend fun payNewStatusQuery(
        orderNo: String,
        outOrderNo: String? = null,
        orderId: String?,
        queryNum: Int = 1
    ): Result<DianPayBean> {
        // Uses the same wait and limit as payStatusQuery, but as a loop rather than recursion, and
        // queryNum defaults to 1. Example: starting at 1, queries run for num 1 through 10, ten in
        // all. The eleventh pass waits 3 seconds and then returns 1012.
        var num = queryNum
        while (true) {
            // Waiting first means each query, including the first, comes 3 seconds after the step
            // before it.
            delay(3000)
            if (num > 10) {
                return Result.Error(
                    CustomException(
                        1012, "未查询到支付结果，是否继续查询"
                    )
                )
            }
            val funName: String = "支付状态查询"
            val result = try {
                // The request carries orderNo and orderId, not outOrderNo.
                val response = RequestManager.getInstance().apiStore.payNewStatusQuery(
                    PayStatusReq(orderNo, orderId)
                )
                Logger.i("$funName, response>>> $response")
                if (response.code == 200) {
                    Logger.printer("log", "$funName, ${response.code}")
                    Result.Success(response.data)
                } else {
                    Logger.printer("log", "$funName, $response")
                    val errorCode = if (response.code == 401) 401 else 1006
                    Result.Error(CustomException(errorCode, response.errorMsg ?: response.msg ?: ""))
                }
            } catch (e: Exception) {
                Logger.e("$funName, $e")
                CrashReport.postCatchedException(java.lang.IllegalArgumentException("$funName, $e"))
                val exception = when (e) {
                    //网络异常
                    is ConnectException -> CustomException(
                        1001, ErrorMsg.NETWORK_UNAVAILABLE
                    )
                    //超时异常
                    is SocketTimeoutException -> CustomException(
                        1003, ErrorMsg.TIMEOUT
                    )
                    //http异常
                    is HttpException -> CustomException(
                        1004, ErrorMsg.SERVER_ERROR_404
                    )
                    //服务器解析异常
                    is UnknownHostException -> CustomException(
                        1004, ErrorMsg.NETWORK_UNAVAILABLE
                    )
                    // SSL异常
                    is SSLHandshakeException -> CustomException(
                        1002, ErrorMsg.UNSAFE
                    )
                    //ServerUnException
                    is IOException -> CustomException(
                        1002, ErrorMsg.SERVER_UNSTART
                    )
                    is JSONException -> CustomException(
                        1002, ErrorMsg.DATA_FORMAT_ERROR
                    )
                    else -> CustomException(
                        1010, ErrorMsg.OTHER_ERROR
                    )
                }

                Result.Error(exception)
            }
            if (result is Result.Error) {
                // As in payStatusQuery, a polling timeout becomes 1012, and every other error ends
                // the loop unchanged.
                if (result.exception.code == 1003) {
                    return Result.Error(
                        CustomException(
                            1012, "未查询到支付结果，是否继续查询"
                        )
                    )
                }
                return result
            }
            // Unlike payStatusQuery, the data is used directly and only trans_stat is read.
            // result_code is not checked here.
            val data = (result as Result.Success).data
            when {
                data.trans_stat == "SUCCESS" -> {
                    // The success bean carries the outOrderNo passed in by dianPayNew, not a value
                    // from this reply.
                    return Result.Success(
                        DianPayBean("", "", "", outOrderNo)
                    )
                }
                data.trans_stat == "USERPAYING" -> {
                    // Only USERPAYING keeps the loop going. The num++ before continue is what
                    // moves the loop toward the limit of 10.
                    num++
                    continue
                }
                else -> {
                    return Result.Error(
                        CustomException(1006, ErrorMsg.DATA_FORMAT_ERROR)
                    )
                }
            }
        }
    }

    override suspend fun memberPay(req: MemberPayReq): Result<Any> {
        // Makes a single memberPay call on the dispatcher with the same 401/1006 and exception
        // mapping. There is no timeout rewrite, voice callback or polling, so a 1003 reaches the
        // caller unchanged.
        return withContext(dispatcher) {
            val funName = "会员支付"
            val result = try {
                val response = RequestManager.getInstance().apiStore.memberPay(req)
                Logger.i("$funName, response>>> $response")
                if (response.code == 200) {
                    Logger.printer("log", "$funName, ${response.code}")
                    Result.Success(response.data)
                } else {
                    Logger.printer("log", "$funName, $response")
                    val errorCode = if (response.code == 401) 401 else 1006
                    Result.Error(CustomException(errorCode, response.errorMsg ?: response.msg ?: ""))
                }
            } catch (e: Exception) {
                Logger.e("$funName, $e")
                CrashReport.postCatchedException(java.lang.IllegalArgumentException("$funName, $e"))
                val exception = when (e) {
                    //网络异常
                    is ConnectException -> CustomException(
                        1001, ErrorMsg.NETWORK_UNAVAILABLE
                    )
                    //超时异常
                    is SocketTimeoutException -> CustomException(
                        1003, ErrorMsg.TIMEOUT
                    )
                    //http异常
                    is HttpException -> CustomException(
                        1004, ErrorMsg.SERVER_ERROR_404
                    )
                    //服务器解析异常
                    is UnknownHostException -> CustomException(
                        1004, ErrorMsg.NETWORK_UNAVAILABLE
                    )
                    // SSL异常
                    is SSLHandshakeException -> CustomException(
                        1002, ErrorMsg.UNSAFE
                    )
                    //ServerUnException
                    is IOException -> CustomException(
                        1002, ErrorMsg.SERVER_UNSTART
                    )
                    is JSONException -> CustomException(
                        1002, ErrorMsg.DATA_FORMAT_ERROR
                    )
                    else -> CustomException(
                        1010, ErrorMsg.OTHER_ERROR
                    )
                }

                Result.Error(exception)
            }
            return@withContext result
        }
    }

    /**
     * 多种支付方式
     */
    suspend fun paymentRecords(pays: List<PayBean>, receivableAmount: String) {
        // Splits the PayBean list into two parallel lists, so index i of payTypes always matches
        // index i of payPrices. Each price is kept as its toString text. Both lists go to
        // cashRecordsUpdate with OrderType.BUY. An empty pays list sends two empty lists.
        withContext(dispatcher) {
            val payTypes = arrayListOf<PayType>()
            val payPrices = arrayListOf<String>()
            pays.forEach {
                payTypes.add(PayType.getType(it.payType))
                payPrices.add(it.payPrice.toString())
            }
            cashRecordsUpdate(
                mKv, db, payTypes, payPrices, receivableAmount, orderType = OrderType.BUY
            )
        }
    }

    /**
     * 打印小票
     */
    override suspend fun print(settle: SettleReq?, member: MemberBean?, num: Int) {
        // The setting defaults to true, so receipts print unless open_ticket is stored as false.
        // The check runs before switching to the dispatcher.
        if (!mKv.decodeBool("open_ticket", true)) {//未开启小票打印，不处理
            return
        } else {
            withContext(dispatcher) {
                // When receiptBean is null, every optional section below is skipped, the trailing
                // blank lines default to 3, and one copy is printed.
                val receiptBean = mKv.decodeParcelable("receipt", ReceiptBean::class.java)
                // The list is built top to bottom in paper order, and Printer receives it whole,
                // so reordering the add calls reorders the printed receipt.
                val printList = mutableListOf<PrinterBean>().apply {
                    //标题
                    add(
                        PrinterBean(
                            "print_header",
                            mKv.decodeString("merchantName", ""),
                            textSize = 30f
                        )
                    )
                    add(PrinterBean("print_blank_line"))
                    //订单信息
                    add(
                        PrinterBean(
                            "print_content",
                            "门  店:" + (mKv.decodeString("store_name") ?: "总部")
                        )
                    )
                    //是否打印序号
                    if (receiptBean?.isPrintNum == true) {
                        // The sequence number line is printed only when isPrintNum is true. num
                        // comes from the caller.
                        add(PrinterBean("print_content", "#${num}"))
                    }
                    add(PrinterBean("print_content", "单  号:${settle?.orderNo}"))
                    // The time shown is the moment of printing, not a time stored on the order.
                    add(PrinterBean("print_content", "时  间:${TimeUtils.getNowString()}"))
                    add(
                        PrinterBean(
                            "print_content",
                            "收银员: ${mKv.decodeString("cashier_code", "")}"
                        )
                    )
                    //是否打印导购
                    if (receiptBean?.isPrintGuide == true) {
                        // The guide line needs both isPrintGuide and a non-null guideName.
                        // guideCode is not checked before it is joined in.
                        if (settle?.guideName != null) {
                            add(
                                PrinterBean(
                                    "print_content",
                                    "导购员:" + settle.guideCode + "-" + settle.guideName
                                )
                            )
                        }
                    }
                    add(PrinterBean("print_split_line"))
                    //标题表格
                    add(
                        PrinterBean(
                            "print_table",
                            //表头：品名 单价 数量 小计
                            result = arrayOf("品名", "单价", "数量", "小计"),
                            // weight 各列大小
                            weight = intArrayOf(2, 1, 1, 1),
                            // alignment 各列对齐方式
                            alignment = intArrayOf(0, 2, 2, 2)
                        )
                    )
                    //商品明细
                    settle?.soBillOrderGoodsMaps?.forEach { goods ->
                        val tips = if (goods.activityId == null) "" else "(特价)"
                        //是否打印原价
                        if (receiptBean?.isPrintOriPrice == true) {
                            // With isPrintOriPrice, each item gets a two-column row of name and
                            // retailPrice. Otherwise it gets a plain name line. A non-null
                            // activityId adds the special-price tag after the name in either form.
                            add(
                                PrinterBean(
                                    "print_table",
                                    //商品名 原价
                                    result = arrayOf(
                                        "${goods.goodsName} $tips",
                                        "原价 ${Constants.format(goods.retailPrice)}"
                                    ),
                                    weight = intArrayOf(2, 1),
                                    alignment = intArrayOf(0, 2)
                                )
                            )
                        } else {
                            add(
                                PrinterBean(
                                    "print_content",
                                    "${goods.goodsName} $tips"
                                )
                            )
                        }
                        // Each item's second row holds four columns. The first is the bar code, or
                        // a placeholder when it is null. The unit price is retailPrice times
                        // discount, with a missing discount counted as 1.0. The quantity is
                        // goodsNum plus giveNum, and payPrice is the subtotal. Example:
                        // retailPrice 10.0, discount 0.8, goodsNum 2 and giveNum 1 give a unit
                        // price from 8.0 and a quantity of 3.
                        add(
                            PrinterBean(
                                "print_table",
                                //条码 折扣后单价 数量 小计
                                result = arrayOf(
                                    "(${goods.barCode ?: "无码商品"})",
                                    Constants.format(
                                        BigDecimalUtil.mul(
                                            goods.retailPrice, *doubleArrayOf(goods.discount ?: 1.0)
                                        )
                                    ),
                                    BigDecimalUtil.add(
                                        goods.goodsNum,
                                        *doubleArrayOf(goods.giveNum)
                                    ).toString(), Constants.format(goods.payPrice)
                                ),
                                weight = intArrayOf(2, 1, 1, 1),
                                alignment = intArrayOf(0, 2, 2, 2)
                            )
                        )
                    }
                    // After this divider come the optional bar code block and then the totals.
                    // Total is allPrice. Discount is allPrice minus amountReceived. Receivable is
                    // amountReceived. Paid is amountReceived plus giveChange. A null settle or
                    // field counts as 0.0. Example: allPrice 100, amountReceived 90 and giveChange
                    // 10 give a discount of 10 and paid of 100.
                    add(PrinterBean("print_split_line"))
                    //是否打印订单编号
                    if (receiptBean?.isPrintOrderCode == true) {
                        // The order number is printed as a bar code, framed by blank lines and
                        // ending with a divider, only when isPrintOrderCode is true.
                        add(PrinterBean("print_blank_line"))
                        add(PrinterBean("print_content", "订单号: "))
                        add(PrinterBean("print_blank_line"))
                        add(PrinterBean("print_bar_code", settle?.orderNo))
                        add(PrinterBean("print_blank_line"))
                        add(PrinterBean("print_split_line"))
                    }
                    //合计
                    add(
                        PrinterBean(
                            "print_table",
                            result = arrayOf("合计", Constants.format(settle?.allPrice ?: 0.0)),
                            weight = intArrayOf(2, 1),
                            alignment = intArrayOf(0, 2)
                        )
                    )
                    //优惠
                    add(
                        PrinterBean(
                            "print_table",
                            result = arrayOf(
                                "优惠",
                                Constants.format(
                                    BigDecimalUtil.sub(
                                        (settle?.allPrice ?: 0.0),
                                        *doubleArrayOf(settle?.amountReceived ?: 0.0)
                                    )
                                )
                            ),
                            weight = intArrayOf(2, 1),
                            alignment = intArrayOf(0, 2)
                        )
                    )
                    //应收
                    add(
                        PrinterBean(
                            "print_table",
                            result = arrayOf(
                                "应收",
                                Constants.format(settle?.amountReceived ?: 0.0)
                            ),
                            weight = intArrayOf(2, 1),
                            alignment = intArrayOf(0, 2)
                        )
                    )
                    //实收
                    add(
                        PrinterBean(
                            "print_table",
                            result = arrayOf(
                                "实收",
                                Constants.format(
                                    BigDecimalUtil.add(
                                        (settle?.amountReceived ?: 0.0),
                                        *doubleArrayOf(settle?.giveChange ?: 0.0)
                                    )
                                )
                            ),
                            weight = intArrayOf(2, 1),
                            alignment = intArrayOf(0, 2)
                        )
                    )
                    //找零
                    if (settle?.payType == PayType.CASH_PAY.id) {
                        // The change row appears only when payType equals PayType.CASH_PAY.id. The
                        // smart cast is valid because that comparison already rules out a null
                        // settle.
                        add(
                            PrinterBean(
                                "print_table",
                                result = arrayOf(
                                    "找零",
                                    Constants.format(settle.giveChange ?: 0.0)
                                ),
                                weight = intArrayOf(2, 1),
                                alignment = intArrayOf(0, 2)
                            )
                        )
                    }
                    //支付方式
                    if (settle?.openCombination == true) {//组合支付
                        // Combination payments print one fixed label instead of naming each
                        // method. Otherwise the single payType is looked up with PayType.getName.
                        // With a null settle, no payment line is printed.
                        add(
                            PrinterBean(
                                "print_table",
                                result = arrayOf("支付方式", "组合支付"),
                                weight = intArrayOf(2, 1),
                                alignment = intArrayOf(0, 2)
                            )
                        )
                    } else if (settle != null) {
                        add(
                            PrinterBean(
                                "print_table",
                                result = arrayOf("支付方式", PayType.getName(settle.payType)),
                                weight = intArrayOf(2, 1),
                                alignment = intArrayOf(0, 2)
                            )
                        )
                    }
                    if (member != null) {//会员信息
                        add(PrinterBean("print_split_line"))
                        // The member block is printed only when a member is passed. The phone goes
                        // through Constants.formatMiddle and is empty when missing. A missing name
                        // prints a placeholder.
                        add(
                            PrinterBean(
                                "print_table",
                                result = arrayOf("会员", Constants.formatMiddle(member.phone ?: "")),
                                weight = intArrayOf(2, 1),
                                alignment = intArrayOf(0, 2)
                            )
                        )
                        add(
                            PrinterBean(
                                "print_table",
                                result = arrayOf("姓名", member.name ?: "未设置"),
                                weight = intArrayOf(2, 1),
                                alignment = intArrayOf(0, 2)
                            )
                        )
                    }
                    add(PrinterBean("print_blank_line"))
                    val footer1 = receiptBean?.remark1
                    val footer2 = receiptBean?.remark2
                    val footer3 = receiptBean?.remark3
                    // Each of the three remark lines is printed only when it is non-empty, in
                    // order, at text size 20. A null receiptBean skips all three.
                    if (!footer1.isNullOrEmpty()) {
                        add(PrinterBean("print_footer", footer1, textSize = 20f))
                    }
                    if (!footer2.isNullOrEmpty()) {
                        add(PrinterBean("print_footer", footer2, textSize = 20f))
                    }
                    if (!footer3.isNullOrEmpty()) {
                        add(PrinterBean("print_footer", footer3, textSize = 20f))
                    }
                    // The trailing blank lines use receiptBean.lines, or 3 when receiptBean is
                    // null.
                    add(
                        PrinterBean(
                            "print_blank_line",
                            line = receiptBean?.lines ?: 3
                        )
                    )
                }
                // The whole list goes to Printer once per copy, so copies of 2 prints the full
                // receipt twice. A stored copies value of 0 prints nothing.
                repeat(receiptBean?.copies ?: 1) {
                    Printer.print(printList)
                }
            }
        }
    }
}
