/*
 * Handles online-order reminder requests and a test receipt print. It extends Setting, which
 * supplies the mKv store. Both network calls run the API call on the injected dispatcher and pass
 * Constants.deviceUniqueId. Each turns the response body's code, or any thrown exception, into a
 * Result carrying a CustomException code and message. The test print reads the saved ReceiptBean
 * and other stored keys from mKv and builds an ordered list of PrinterBean rows. The order of the
 * adds is the order the rows print, and the whole list goes to Printer.print in one call.
 */
package com.zalsano.retail.repository

import com.blankj.utilcode.util.TimeUtils
import com.zalsano.general.model.OnlineOrderRemindBean
import com.zalsano.general.model.PrinterBean
import com.zalsano.general.model.ReceiptBean
import com.zalsano.general.model.Result
import com.zalsano.general.net.CustomException
import com.zalsano.general.repository.Setting
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ErrorMsg
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.printer.Printer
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
 * Every public method switches to the dispatcher given here with withContext, so callers can
 * invoke them from any coroutine context and simply suspend until the work finishes.
 */
class SettingRepository(private val dispatcher: CoroutineDispatcher) :
    Setting() {
    /**
     * Success data is passed through untyped as Any. The caller must know what onlineRemind
     * returns and cast it.
     */
    suspend fun onlineOrderAlert(): Result<Any> =
        withContext(dispatcher) {
            val logName = "线上订单提醒"
            try {
                RequestManager.instance.apiStore.onlineRemind(Constants.deviceUniqueId).run {
                    Logger.i("$logName, response>>> $this")
                    // The branch is chosen by the code inside the response body, not the HTTP
                    // status. A body code of 401 keeps that code so callers can tell it apart, and
                    // any other non-200 code collapses to 1006. The message falls back from
                    // errorMsg to msg to an empty string. For example, a body with code 500, a
                    // null errorMsg and msg "busy" yields CustomException(1006, "busy").
                    when (this.code) {
                        200 -> {
                            Logger.printer("log", "$logName, ${this.code}")
                            Result.Success(data = this.data)
                        }

                        401 -> {
                            Logger.printer("log", "$logName, $this")
                            Result.Error(
                                CustomException(
                                    this.code,
                                    this.errorMsg ?: this.msg ?: ""
                                )
                            )
                        }

                        else -> {
                            Logger.printer("log", "$logName, $this")
                            Result.Error(
                                CustomException(
                                    1006,
                                    this.errorMsg ?: this.msg ?: ""
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Every exception is caught, including parse failures, so this method returns a
                // Result instead of throwing. The when below checks ConnectException,
                // SocketTimeoutException, UnknownHostException and SSLHandshakeException before
                // IOException. All four are IOException subclasses, so moving the IOException
                // branch up would turn them all into 1002 / SERVER_UNSTART.
                Logger.e("$logName, $e")
                // The crash report wraps only the text of the original exception in a new
                // IllegalArgumentException. The original type and stack trace appear only as that
                // string, not as a cause.
                CrashReport.postCatchedException(IllegalArgumentException("$logName, $e"))
                // map the failure to an error code and message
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
     * This uses the same response and exception mapping as onlineOrderAlert, but against
     * onlineRemindStatus. Its Success carries data typed as OnlineOrderRemindBean, so no cast is
     * needed by callers.
     */
    suspend fun onlineOrderAlertStatus(): Result<OnlineOrderRemindBean> =
        withContext(dispatcher) {
            val logName = "线上订单提醒状态"
            try {
                RequestManager.instance.apiStore.onlineRemindStatus(Constants.deviceUniqueId).run {
                    Logger.i("$logName, response>>> $this")
                    // A body code of 401 keeps its code. Every other non-200 code becomes 1006,
                    // with the message taken from errorMsg, then msg, then an empty string.
                    when (this.code) {
                        200 -> {
                            Logger.printer("log", "$logName, ${this.code}")
                            Result.Success(data = this.data)
                        }

                        401 -> {
                            Logger.printer("log", "$logName, $this")
                            Result.Error(
                                CustomException(
                                    this.code,
                                    this.errorMsg ?: this.msg ?: ""
                                )
                            )
                        }

                        else -> {
                            Logger.printer("log", "$logName, $this")
                            Result.Error(
                                CustomException(
                                    1006,
                                    this.errorMsg ?: this.msg ?: ""
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception ends up in the same ordered mapping as above, with the specific
                // IOException subclasses matched before plain IOException.
                Logger.e("$logName, $e")
                CrashReport.postCatchedException(IllegalArgumentException("$logName, $e"))
                // map the failure to an error code and message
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
     * This prints a sample receipt built from fixed placeholder values. Its layout is switched by
     * flags in the saved ReceiptBean, so settings changes can be checked on paper.
     */
    override suspend fun printReceiptTest() {
        withContext(dispatcher) {
            // The receipt is handled as nullable. When none is stored, every receipt?.flag == true
            // test is false and the footer remarks are skipped. Only the base layout prints,
            // followed by 3 trailing blank lines.
            val receipt = mKv.decodeParcelable("receipt", ReceiptBean::class.java)
            val printerList = arrayListOf<PrinterBean>()
            //header
            var header = PrinterBean(
                "print_header",
                content = mKv.decodeString("merchantName", ""),
                size = 30f
            )
            // The header uses the stored merchantName at size 30f and prints empty when that key
            // is absent.
            printerList.add(header)
            //blank_line
            printerList.add(PrinterBean("print_blank_line"))

            // When no store_name is stored, the store line falls back to a fixed literal label.
            var bean = PrinterBean(
                "print_content",
                content = "门  店:" + (mKv.decodeString("store_name") ?: "总部")
            )
            printerList.add(bean)
            // The order number is a fixed sample. The same string is reused as the barcode content
            // in the order-code block.
            bean = PrinterBean("print_content", content = "单  号:" + "1111222233334444")
            printerList.add(bean)
            bean = PrinterBean("print_content", content = "时  间:" + TimeUtils.getNowString())
            printerList.add(bean)
            // The cashier line uses the stored cashier_code, or an empty string when it is
            // missing.
            bean = PrinterBean(
                "print_content",
                content = "收银员: " + mKv.decodeString("cashier_code", "")
            )
            printerList.add(bean)

            //split_line
            printerList.add(
                PrinterBean("print_split_line")
            )

            //table_header
            printerList.add(
                PrinterBean(
                    "print_table",
                    columnNames = arrayOf("品名", "单价", "数量", "小计"),
                    columnPct = intArrayOf(2, 1, 1, 1),
                    alignments = intArrayOf(0, 2, 2, 2)
                )
            )
            // Three identical sample items are added. Each item gets a name row, then a
            // four-column row whose columnPct 2,1,1,1 and alignments match the table header above,
            // so its values line up under those columns. With isPrintOriPrice the name row becomes
            // a two-column table that carries the original price. Otherwise it is a plain content
            // line.
            repeat(3) {
                if (receipt?.isPrintOriPrice == true) {
                    bean = PrinterBean(
                        "print_table",
                        columnNames = arrayOf("测试商品", "原价 60.00"),
                        columnPct = intArrayOf(2, 1),
                        alignments = intArrayOf(0, 2)
                    )
                    printerList.add(bean)
                } else {
                    bean = PrinterBean(
                        "print_content",
                        content = "测试商品"
                    )
                    printerList.add(bean)
                }
                //table_item
                bean = PrinterBean(
                    "print_table",
                    columnNames = arrayOf("(112233)", "50.00", "1", "50.00"),
                    columnPct = intArrayOf(2, 1, 1, 1),
                    alignments = intArrayOf(0, 2, 2, 2)
                )
                printerList.add(bean)
            }
            //split_line
            printerList.add(
                PrinterBean("print_split_line")
            )
            // The order-code block is added only when isPrintOrderCode is true. It contains a
            // label, the sample barcode between blank lines, and its own split line. When the
            // block is skipped, the totals follow the item split line directly.
            if (receipt?.isPrintOrderCode == true) {
                //blank_line
                printerList.add(PrinterBean("print_blank_line"))
                //content
                bean = PrinterBean(
                    "print_content",
                    content = "订单号: "
                )
                printerList.add(bean)
                printerList.add(PrinterBean("print_blank_line"))
                //print_bar_code
                bean = PrinterBean(
                    "print_bar_code",
                    content = "1111222233334444"
                )
                printerList.add(bean)
                //blank_line
                printerList.add(PrinterBean("print_blank_line"))
                //split_line
                printerList.add(
                    PrinterBean("print_split_line")
                )
            }
            //table_item
            bean = PrinterBean(
                "print_table",
                columnNames = arrayOf("合计", "100.00"),
                columnPct = intArrayOf(2, 1),
                alignments = intArrayOf(0, 2)
            )
            // The totals rows use literal amounts that are not computed from the item rows above.
            // Each row uses the same two-column 2,1 layout as the original-price row.
            printerList.add(bean)
            bean = PrinterBean(
                "print_table",
                columnNames = arrayOf("优惠", "0.00"),
                columnPct = intArrayOf(2, 1),
                alignments = intArrayOf(0, 2)
            )
            printerList.add(bean)
            bean = PrinterBean(
                "print_table",
                columnNames = arrayOf("应收", "100.00"),
                columnPct = intArrayOf(2, 1),
                alignments = intArrayOf(0, 2)
            )
            printerList.add(bean)
            bean = PrinterBean(
                "print_table",
                columnNames = arrayOf("实收", "100.00"),
                columnPct = intArrayOf(2, 1),
                alignments = intArrayOf(0, 2)
            )
            printerList.add(bean)
            bean = PrinterBean(
                "print_table",
                columnNames = arrayOf("找零", "0.00"),
                columnPct = intArrayOf(2, 1),
                alignments = intArrayOf(0, 2)
            )
            printerList.add(bean)
            bean = PrinterBean(
                "print_table",
                columnNames = arrayOf("支付方式", "现金"),
                columnPct = intArrayOf(2, 1),
                alignments = intArrayOf(0, 2)
            )
            printerList.add(bean)
            // The member section, with its separating split line, a masked sample phone number and
            // a sample name, is added only when isPrintMemberInfo is true.
            if (receipt?.isPrintMemberInfo == true) {
                //split_line
                printerList.add(
                    PrinterBean("print_split_line")
                )
                bean = PrinterBean(
                    "print_table",
                    columnNames = arrayOf("会员", "131****1234"),
                    columnPct = intArrayOf(2, 1),
                    alignments = intArrayOf(0, 2)
                )
                printerList.add(bean)
                bean = PrinterBean(
                    "print_table",
                    columnNames = arrayOf("姓名", "会员名"),
                    columnPct = intArrayOf(2, 1),
                    alignments = intArrayOf(0, 2)
                )
                printerList.add(bean)
            }
            //blank_line
            printerList.add(PrinterBean("print_blank_line"))

            // remark1, remark2 and remark3 are each printed as plain print_footer text at size
            // 20f. They appear in this order, and only when non-null and non-empty, so a blank
            // remark adds no row.
            val tips = receipt?.remark1
            val qr = receipt?.remark2
            val paybackUrl = receipt?.remark3

            if (!tips.isNullOrEmpty()) {
                printerList.add(PrinterBean("print_footer", content = "$tips", size = 20f))
            }
            if (!qr.isNullOrEmpty()) {
                printerList.add(PrinterBean("print_footer", content = "$qr", size = 20f))
            }
            if (!paybackUrl.isNullOrEmpty()) {
                printerList.add(
                    PrinterBean(
                        "print_footer",
                        content = "$paybackUrl",
                        size = 20f
                    ))
            }

            // The trailing blank-line count comes from the saved receipt. It defaults to 3 when no
            // receipt is stored.
            bean = PrinterBean("print_blank_line", lines = receipt?.lines ?: 3)
            printerList.add(bean)
            // The complete list is handed over in one call after every row is added. Rows added
            // after this line would not print.
            Printer.print(printerList)
        }
    }
}
