/*
 * Builds a shift handover receipt as a list of PrinterBean print instructions, then hands the
 * whole list to Printer.print in one call. The text comes from the ShiftBean report, and the
 * merchant name, store name, cashier name and receipt settings are read from the MMKV store passed
 * in. After a header block, the receipt has four sections: sales, payment, recharge and refund.
 * Each section is a title, a split line, then two-column table rows. Every money value goes
 * through Constants.isShow with isShowAmount and the mask "****", while the counts are printed as
 * they are.
 */
package com.zalsano.general.contro

import com.blankj.utilcode.util.TimeUtils
import com.zalsano.general.model.PrinterBean
import com.zalsano.general.model.ReceiptBean
import com.zalsano.general.room.ShiftBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.printer.Printer
import com.tencent.mmkv.MMKV

/**
 * Any class implementing this interface gets shiftReport as a default method, so the receipt
 * layout is defined only here.
 */
interface PrinterContro {

    /**
     * Requires report.createTime to parse as a Long; a non-numeric value makes toLong throw
     * NumberFormatException before anything is printed. Amount fields that feed a subtraction must
     * be null or numeric strings.
     */
    fun shiftReport(report: ShiftBean, isShowAmount: Boolean, mKv: MMKV) {
        val printerBean = mutableListOf<PrinterBean>()
        // Header line with the merchant name and a width of 30f; no other entry in this list sets
        // a width.
        printerBean.add(
            PrinterBean(
                type = "print_header",
                content = mKv.decodeString("merchantName", ""),
                width = 30f
            )
        )
        // Each visual gap in this receipt is made of two separate print_blank_line entries, one
        // after the other.
        printerBean.add(
            PrinterBean(
                type = "print_blank_line",
            )
        )
        printerBean.add(
            PrinterBean(
                type = "print_blank_line",
            )
        )
        // decodeString without a default gives null when store_name is absent, and the fallback
        // then prints "总部".
        printerBean.add(
            PrinterBean(
                type = "print_content",
                content = "门  店:" + (mKv.decodeString("store_name") ?: "总部")
            )
        )
        // createTime is converted to epoch millis and formatted by TimeUtils.millis2String with
        // its default pattern.
        printerBean.add(
            PrinterBean(
                type = "print_content",
                content = "上班时间: " + TimeUtils.millis2String(report.createTime.toLong())
            )
        )
        // If the shift has no endTime yet, the current time is used, so a report for an open shift
        // shows the moment of printing as the handover time.
        printerBean.add(
            PrinterBean(
                type = "print_content",
                content = "交班时间: " + TimeUtils.millis2String((report.endTime ?: "${TimeUtils.getNowMills()}").toLong())
            )
        )
        printerBean.add(
            PrinterBean(
                type = "print_content",
                content = "收 银 员: ${mKv.decodeString("cashier_name", "")}"
            )
        )
        printerBean.add(
            PrinterBean(
                type = "print_blank_line",
            )
        )
        printerBean.add(
            PrinterBean(
                type = "print_blank_line",
            )
        )
        // Sales section: the receivable amount, order count, discount and received amount, in that
        // order.
        printerBean.add(PrinterBean(type = "print_content", content = "销售概况"))
        printerBean.add(PrinterBean(type = "print_split_line"))
        // Every table row uses proportion 2,1 and align 0,2, so all label and value columns on the
        // receipt line up the same way.
        printerBean.add(
            PrinterBean(
                type = "print_table",
                data = arrayOf("销售应收", Constants.isShow("${report.salesReceivableAmount}", isShowAmount, "****")),
                proportion = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )
        // Counts are not passed through Constants.isShow, so they still print when isShowAmount is
        // false.
        printerBean.add(
            PrinterBean(
                type = "print_table",
                data = arrayOf("销售单数", "${report.salesNum}"),
                proportion = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )
        // The discount value is BigDecimalUtil.sub of the receivable and received amounts, with a
        // null field replaced by "0.0" first. For example, a receivable of "20" and a null
        // received amount pass 20.0 and 0.0.
        printerBean.add(
            PrinterBean(
                type = "print_table",
                data = arrayOf(
                    "优惠",
                    Constants.isShow(
                        "${
                            BigDecimalUtil.sub(
                                (report.salesReceivableAmount ?: "0.0").toDouble(),
                                (report.salesReceivedAmount ?: "0.0").toDouble()
                            )
                        }", isShowAmount, "****"
                    )
                ),
                proportion = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )
        printerBean.add(
            PrinterBean(
                type = "print_table",
                data = arrayOf(
                    "销售实收",
                    Constants.isShow("${report.salesReceivedAmount}", isShowAmount, "****")
                ),
                proportion = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )
        printerBean.add(PrinterBean(type = "print_split_line"))
        printerBean.add(
            PrinterBean(
                type = "print_blank_line",
            )
        )
        printerBean.add(
            PrinterBean(
                type = "print_blank_line",
            )
        )
        printerBean.add(PrinterBean(type = "print_content", content = "支付概况"))
        printerBean.add(PrinterBean(type = "print_split_line"))

        // Payment section: one masked row each for 店播, cash, member and other payments, read
        // straight from the report fields.
        printerBean.add(
            PrinterBean(
                type = "print_table",
                data = arrayOf("店播支付", Constants.isShow("${report.dianPayAmount}", isShowAmount, "****")),
                proportion = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )

        printerBean.add(
            PrinterBean(
                type = "print_table",
                data = arrayOf("现金支付", Constants.isShow("${report.cashAmount}", isShowAmount, "****")),
                proportion = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )
        printerBean.add(
            PrinterBean(
                type = "print_table",
                data = arrayOf("会员支付", Constants.isShow("${report.memberAmount}", isShowAmount, "****")),
                proportion = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )
        printerBean.add(
            PrinterBean(
                type = "print_table",
                data = arrayOf("其他支付", Constants.isShow("${report.otherAmount}", isShowAmount, "****")),
                proportion = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )
        printerBean.add(PrinterBean(type = "print_split_line"))
        printerBean.add(
            PrinterBean(
                type = "print_blank_line",
            )
        )
        printerBean.add(
            PrinterBean(
                type = "print_blank_line",
            )
        )
        printerBean.add(PrinterBean(type = "print_content", content = "充值概况"))
        printerBean.add(PrinterBean(type = "print_split_line"))
        // Recharge section: the recharge amount, recharge count and a gift row.
        printerBean.add(
            PrinterBean(
                type = "print_table",
                data = arrayOf("充值金额", Constants.isShow("${report.rechargeAmount}", isShowAmount, "****")),
                proportion = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )
        printerBean.add(
            PrinterBean(
                type = "print_table",
                data = arrayOf("充值笔数", "${report.rechargeNum}"),
                proportion = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )
        // The gift row uses the same rule as the discount row, subtracting rechargeReceivedAmount
        // from rechargeAmount with null read as 0.0.
        printerBean.add(
            PrinterBean(
                type = "print_table",
                data = arrayOf(
                    "赠送",
                    Constants.isShow(
                        "${
                            BigDecimalUtil.sub(
                                (report.rechargeAmount ?: "0.0").toDouble(),
                                (report.rechargeReceivedAmount ?: "0.0").toDouble()
                            )
                        }", isShowAmount, "****"
                    )
                ),
                proportion = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )
        printerBean.add(PrinterBean(type = "print_split_line"))
        printerBean.add(
            PrinterBean(
                type = "print_blank_line",
            )
        )
        printerBean.add(
            PrinterBean(
                type = "print_blank_line",
            )
        )
        printerBean.add(PrinterBean(type = "print_content", content = "退款概况"))
        printerBean.add(PrinterBean(type = "print_split_line"))
        // Refund section: only the amount and count; no derived row.
        printerBean.add(
            PrinterBean(
                type = "print_table",
                data = arrayOf("退款金额", Constants.isShow("${report.refundAmount}", isShowAmount, "****")),
                proportion = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )
        printerBean.add(
            PrinterBean(
                type = "print_table",
                data = arrayOf("退款笔数", "${report.refundNum}"),
                proportion = intArrayOf(2, 1),
                align = intArrayOf(0, 2)
            )
        )

        // Reads the saved ReceiptBean settings; if none are stored, the trailing blank line count
        // defaults to 3.
        val receipt = mKv.decodeParcelable("receipt", ReceiptBean::class.java)
        // The final blank lines feed the paper past the last row; their count comes from
        // receipt.lines.
        printerBean.add(
            PrinterBean(
                type = "print_blank_line",
                line = receipt?.lines ?: 3
            )
        )

        // Nothing reaches the printer until this single call, which receives the complete list.
        Printer.print(printerBean)
    }
}
