/*
 * Converts text cells among three forms: an array of maps with font_size and text, a hex string of
 * packed records, and CSV lines. Each packed record is a font-size field, a byte-count field, then
 * the text bytes after Common.convertPcToScale. Reading reverses this with convertScaleToPc and
 * takes one byte for each of the first two fields. CSV lines hold the font size and a quoted text
 * whose inner quotes are doubled. The cell and dat forms convert directly into each other, while
 * csvToCell and csvToDat parse with CsvReader.
 */
package com.pelviza.internal.sm110

import com.pelviza.internal.common.Common
import com.pelviza.internal.common.decode
import com.pelviza.internal.common.encode
import com.pelviza.internal.common.fromHex
import com.pelviza.internal.common.lstrip
import com.pelviza.internal.common.rstrip
import com.pelviza.internal.common.toHex
import com.pelviza.internal.doyaaaaaken.kotlincsv.client.CsvReader

class ASCIIReader : TWSReader() {

    /**
     * The byte count is the hex length halved, so a converted text of 3 bytes (6 hex chars) gets a
     * length field of 3.
     */
    override fun cellToDat(data: Any, size: Any, options: Any): Any {
        return (data as Array<Map<String, Any>>).map { cell ->
            val bin = Common.convertPcToScale((cell["text"] as String).encode()).toHex().uppercase()
            ((cell["font_size"] as Int).toHex() + (bin.length / 2).toHex() + bin)
        }.joinToString("") + ""
    }

    override fun datToCell(data: Any, size: Any, options: Any): Any {
        val hex = (data as String).fromHex().rstrip(byteArrayOf())
        var binary = hex
        var csvData = mutableListOf<Map<String, Any?>>()
        while (binary.isNotEmpty()) {
            val fontSize = binary[0].toInt()
            // Masking reads the length as 0 to 255 instead of a signed byte.
            val textSize = binary[1].toInt() and 0xFF
            csvData.add(
                mapOf(
                    "font_size" to fontSize,
                    "text" to Common.convertScaleToPc(binary.sliceArray(2 until 2 + textSize)).decode()
                )
            )
            // Each pass consumes 2 + textSize bytes, so bytes 01 03 a b c 02 ... give one record
            // with 3 text bytes, and the next record starts at index 5.
            binary = binary.sliceArray(2 + textSize until binary.size)
        }
        return csvData.toTypedArray()
    }

    override fun cellToCsv(data: Any, size: Any, options: Any): Any {
        return (data as Array<Map<String, Any>>).map { cell ->
            "${cell["font_size"]},\"${(cell["text"] as String).replace("\"", "\"\"")}\""
        }.joinToString("\n")
    }

    override fun datToCsv(data: Any, size: Any, options: Any): Any {
        val hex = (data as String).fromHex().rstrip(byteArrayOf())
        val csvData = mutableListOf<String>()
        var binary = hex
        while (binary.isNotEmpty()) {
            // Leading carriage-return bytes before each record are skipped, so the font-size read
            // lands on a record byte.
            binary = binary.lstrip(byteArrayOf('\r'.code.toByte()))
            // Kept as a Byte, so it prints as signed decimal; 0xFF appears as -1.
            val fontSize = binary[0]
            val textSize = binary[1].toInt() and 0xFF
            csvData.add(
                "$fontSize,\"${
                    Common.convertScaleToPc(
                        binary.sliceArray(
                            2 until 2 + textSize
                        )
                    ).decode().replace("\"", "\"\"")
                }\""
            )
            binary = binary.sliceArray(2 + textSize until binary.size)
        }
        return csvData.joinToString("\n")
    }

    override fun csvToCell(data: Any, size: Any, options: Any): Any {
        if (data is Array<*>) {
            return data
        }
        return try {
            val csvReader = CsvReader()
            // Column 0 must parse as an Int and column 1 must exist; any failure yields the single
            // default cell below instead of a partial result.
            csvReader.readAll(data as String).map { listOf ->
                mapOf("font_size" to ((listOf[0]).toInt()), "text" to (listOf[1]))
            }.toTypedArray()
        } catch (e: Exception) {
            arrayOf(mapOf("font_size" to 0, "text" to ""))
        }
    }

    override fun csvToDat(data: Any, size: Any, options: Any): Any {
        return try {
            val csvReader = CsvReader()
            val bin = mutableListOf<String>()
            // Only ClassCastException is caught here, so a non-numeric font size propagates to the
            // caller, while non-String data returns an empty string.
            csvReader.readAll(data as String).forEach { listOf ->
                listOf[1].encode().let { str ->
                    Common.convertPcToScale(str).toHex().uppercase()
                }.let { str ->
                    ((listOf[0]).toInt()).toHex() + ((str.length / 2).toHex()) + str
                }.let {
                    bin.add(it.uppercase())
                }
            }
            bin.joinToString("") + ""
        } catch (e: ClassCastException) {
            ""
        }
    }
}
