/*
 * Builds ESC/POS bytes for receipts and the cash-box command on the calling thread, then hands
 * them to a single background thread that writes them to the printer named in the receipt
 * settings. send is the only way out: it reads the settings, picks a width of 32 or 48 columns,
 * builds the bytes and queues the write. USB output needs init first; after onDestroy, USB jobs
 * print nothing.
 */
package com.zalsano.general.utils.printer

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mmkv.MMKV
import com.zalsano.general.model.PrinterBean
import com.zalsano.general.model.ReceiptBean
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.util.concurrent.Executors

/**
 * @title 小票打印：PrinterBean 列表转成 ESC/POS 指令，发给小票设置（MMKV "receipt"）里的打印机
 * 连接方式 1：USB（printer 为设备名） 2：网口（ip，端口 port）；宽度 0：58mm 32 字，其他 80mm 48 字
 */
object Printer {

    /** 网口打印机端口 */
    var port = 9100

    private val gbk = Charset.forName("GBK")
    // 发送在一个后台线程上排队，调用方可在主线程
    private val worker = Executors.newSingleThreadExecutor()
    /**
     * Set by init and cleared by onDestroy; a USB job does nothing while this is null.
     */
    private var usbPrinter: USBPrintUtil? = null

    private val netCallback = object : NetPrinterUtil.Callback {
        override fun init() {}
        override fun success() {}
        override fun failed(msg: String) {
            ToastUtils.showShort(msg)
        }
    }

    fun init(activity: Activity) {
        usbPrinter = USBPrintUtil.getInstance(activity).apply { init() }
    }

    fun onDestroy(activity: Activity) {
        usbPrinter = null
    }

    /** 钱箱接在小票打印机上 */
    fun openCashBox() = send { byteArrayOf(0x1B, 0x70, 0, 25, 250.toByte()) }

    fun print(list: List<PrinterBean>) = send { width ->
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x1B, 0x40))
        for (bean in list) {
            when (bean.key) {
                "print_header" -> {
                    // Headers with fontSize 30 or more use size byte 0x11 instead of 0, and the
                    // same command with 0 follows the text so later entries use the 0 setting.
                    out.write(byteArrayOf(0x1B, 0x61, 1, 0x1D, 0x21, if (bean.fontSize >= 30f) 0x11 else 0))
                    out.write(text(bean.content))
                    out.write(byteArrayOf(0x1D, 0x21, 0))
                }
                "print_content" -> out.write(byteArrayOf(0x1B, 0x61, 0) + text(bean.content))
                "print_footer" -> out.write(byteArrayOf(0x1B, 0x61, 1) + text(bean.content))
                "print_split_line" -> out.write(byteArrayOf(0x1B, 0x61, 0) + text("-".repeat(width)))
                "print_blank_line" -> out.write(ByteArray(if (bean.lines > 0) bean.lines else 1) { 0x0A })
                "print_table" -> out.write(byteArrayOf(0x1B, 0x61, 0) + text(row(bean, width)))
                "print_bar_code" -> bean.content?.let {
                    // CODE128，高 80 点，字符在条码下方
                    val code = "{B$it".toByteArray(gbk)
                    out.write(byteArrayOf(0x1B, 0x61, 1, 0x1D, 0x68, 80, 0x1D, 0x77, 2, 0x1D, 0x48, 2))
                    // The length byte also counts the two prefix bytes, so content "123" is sent
                    // with length 5.
                    out.write(byteArrayOf(0x1D, 0x6B, 73, code.size.toByte()) + code + 0x0A.toByte())
                }
            }
        }
        // 走纸后半切
        out.write(byteArrayOf(0x1D, 0x56, 66, 0))
        out.toByteArray()
    }

    /**
     * Null content prints an empty line; the text is encoded as GBK.
     */
    private fun text(content: String?) = "${content ?: ""}\n".toByteArray(gbk)

    /** 按比例分列，对齐 0：左 1：居中 2：右；汉字占两格 */
    private fun row(bean: PrinterBean, width: Int): String {
        val cells = bean.colsContent ?: return ""
        // weights is indexed by cell position, so colsWith needs an entry for each cell; null
        // gives every column an equal span.
        val weights = bean.colsWith ?: IntArray(cells.size) { 1 }
        // Width 32 with weights 2,1,1 gives spans of 16, 8 and 8, and the cell "可乐" takes 4 of
        // them, leaving 12 spaces. Integer division drops remainders, so weights 1,1,1 fill 30 of
        // 32. Negative space is clamped to zero, so a cell that is too long shifts later columns
        // right.
        return cells.indices.joinToString("") { i ->
            val space = width * weights[i] / weights.sum() - cells[i].length - cells[i].count { it.code >= 0x80 }
            val pad = " ".repeat(maxOf(space, 0))
            when (bean.colsAlign?.getOrNull(i)) {
                2 -> pad + cells[i]
                // With 7 spaces, 4 go before the text and 3 after.
                1 -> pad.substring(pad.length / 2) + cells[i] + pad.substring(0, pad.length / 2)
                else -> cells[i] + pad
            }
        }
    }

    private fun send(bytes: (width: Int) -> ByteArray) {
        // 没有小票设置时不打印
        val receipt = MMKV.defaultMMKV()?.decodeParcelable("receipt", ReceiptBean::class.java) ?: return
        // The bytes are built here, before queuing, so width and content reflect the state at call
        // time.
        val data = bytes(if (receipt.width == 0) 32 else 48)
        worker.execute {
            when (receipt.type) {
                // Types other than 1 and 2 print nothing.
                1 -> usbPrinter?.run {
                    open(receipt.printer)
                    print(data)
                }
                2 -> NetPrinterUtil.getInstance(receipt.ip).run {
                    // port is read when the job runs, so a change made before then still applies.
                    init(receipt.ip, port, netCallback)
                    print(data)
                }
            }
        }
    }
}
