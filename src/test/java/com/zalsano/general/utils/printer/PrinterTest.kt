/*
 * Sends a short receipt through Printer.print to a NetPrinter on a free local port and checks the
 * text it receives. The receipt setting in the default MMKV gives the printer's IP, and
 * Printer.port sets the port. The receipt is built from PrinterBean rows: a header, four-column
 * table rows, a split line, a two-column total and blank lines. Printing must happen after both
 * settings are made, or the receipt goes elsewhere.
 */
package com.zalsano.general.utils.printer

import android.app.Application
import com.tencent.mmkv.MMKV
import com.zalsano.general.model.PrinterBean
import com.zalsano.general.model.ReceiptBean
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.NetPrinter
import java.nio.charset.Charset

/** A receipt goes to the network printer that the receipt settings name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrinterTest {
    @Test
    fun printsAReceiptOfTwoGoodsToTheNetworkPrinter() {
        // Port 0 lets the printer take any free port, which port() then reports.
        NetPrinter(0).use { printer ->
            MMKV.initialize(RuntimeEnvironment.getApplication())
            // MMKV must be initialised before defaultMMKV is used.
            MMKV.defaultMMKV().encode("receipt", ReceiptBean(type = 2, ip = "127.0.0.1"))
            Printer.port = printer.port()
            // The first column gets twice the width of each of the other three. Names are
            // left-aligned and the numbers follow the alignment codes.
            val cols = intArrayOf(2, 1, 1, 1)
            val aligns = intArrayOf(0, 2, 2, 2)
            Printer.print(listOf(
                PrinterBean("print_header", "门店", textSize = 30f),
                PrinterBean("print_table", result = arrayOf("品名", "单价", "数量", "小计"), weight = cols, alignment = aligns),
                PrinterBean("print_content", "苹果"),
                PrinterBean("print_table", result = arrayOf("(6901)", "3.50", "2", "7.00"), weight = cols, alignment = aligns),
                PrinterBean("print_content", "香蕉"),
                PrinterBean("print_table", result = arrayOf("(6902)", "2.25", "1", "2.25"), weight = cols, alignment = aligns),
                PrinterBean("print_split_line"),
                PrinterBean("print_table", result = arrayOf("合计", "9.25"), weight = intArrayOf(2, 1), alignment = intArrayOf(0, 2)),
                PrinterBean("print_blank_line", line = 3),
            ))
            // The bytes are decoded as GBK so the Chinese item names can be matched.
            val text = String(printer.received(1, 10_000), Charset.forName("GBK"))
            assertTrue(text, text.contains("苹果") && text.contains("香蕉"))
            // Any number of spaces may sit between the label and 9.25, because the padding depends
            // on the column widths.
            assertTrue(text, Regex("合计 +9\\.25").containsMatchIn(text))
        }
    }
}
