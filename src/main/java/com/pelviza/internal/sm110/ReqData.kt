package com.pelviza.internal.sm110

import com.pelviza.internal.common.toHex

/**
 * TWS request header: request code (1 byte), file number (1 byte) and record number (4 bytes,
 * BCD, like the record codes that readData reads back as decimal). A write request is followed by
 * the record itself: its code (4 bytes BCD), its total length in bytes (2 bytes) and its fields.
 */
object ReqData {
    fun createRequestData(request: Int, fileNo: Int, recordNo: Int): String =
        request.toHex() + fileNo.toHex() + recordNo.toString().padStart(8, '0')
}
