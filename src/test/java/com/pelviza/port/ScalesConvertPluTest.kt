/*
 * Tests ScalesConvertPlu.importMaster with a scale served by TwsScaleStandIn on 127.0.0.1. An
 * IScaleContext records log lines and the success list. A good address must send one record per
 * CSV row, with prices scaled by the template, and report the scale's IP. An address nobody
 * listens on must make importMaster return false, log an error and report an empty success list.
 */
package com.pelviza.port

import com.pelviza.internal.common.IScaleContext
import com.pelviza.internal.sm110.ASCIIReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.TwsScaleStandIn
import java.util.Collections

class ScalesConvertPluTest {
    /**
     * A synchronized list, so log calls from several threads still keep every entry.
     */
    private val logs = Collections.synchronizedList(mutableListOf<Pair<Int, String>>())
    /**
     * Stays null until the converter calls getSuccessScales.
     */
    private var successScales: String? = null

    private val context = object : IScaleContext {
        override fun log(logLevel: Int, logText: String) { logs.add(logLevel to logText) }
        override fun transferProgress(scaleIp: String, fileName: String, percentage: Int) {}
        override fun parseProgress(percentage: Int) {}
        override fun getSuccessScales(scales: String) { successScales = scales }
    }

    // Two goods as TransGoodsViewModel.transSiGang writes them: PLU no, item code, name, price, weighed flag...
    private val csv = listOf(
        "1001,1001,Apple,,,,12.50,0,22,5,,,,17,EAN,,,,,,,,,,,,0,1,0,20,20,20,1",
        "1002,1002,Pear,,,,3.20,1,22,5,,,,17,EAN,,,,,,,,,,,,0,1,0,20,20,20,1"
    ).joinToString("\r\n")

    /**
     * Parses everything after the record's first 12 characters with ASCIIReader. It returns each
     * cell's "text" value, which is null for cells without one.
     */
    private fun texts(record: String) =
        (ASCIIReader().datToCell(record.substring(12), 0, 0) as Array<*>).map { (it as Map<*, *>)["text"] }

    @Test
    fun importMasterSendsTheRecordsOfTwoGoodsToTheScale() {
        // use closes the scale when the block ends, including when an assertion fails.
        TwsScaleStandIn("127.0.0.1").use { scale ->
            assertTrue(ScalesConvertPlu(context).importMaster("127.0.0.1:sm110", csv))

            val records = scale.records(0)
            assertEquals(2, records.size)
            // The price goes through the template's mul($(7), 100).
            assertTrue(texts(records[0]).contains("1250.00"))
            // 3.20 times 100 gives 320.00 for the second good.
            assertTrue(texts(records[1]).contains("320.00"))
            // The reported scale is the IP without the ":sm110" part of the address.
            assertEquals("127.0.0.1", successScales)
        }
    }

    @Test
    fun aWrongScaleAddressIsReportedAsAnError() {
        // Nothing listens on the port of this address.
        assertFalse(ScalesConvertPlu(context).importMaster("127.0.0.3:sm110", csv))

        // Only one error-level entry is required. Other levels may appear as well.
        assertTrue(logs.any { it.first == IScaleContext.LEVEL_ERROR })
        assertEquals("", successScales)
    }
}
