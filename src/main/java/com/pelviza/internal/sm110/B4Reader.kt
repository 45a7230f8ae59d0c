/*
 * Converts an image cell record between a CSV line, a 24-character hex string, and a map keyed x,
 * y, status, h, w and image_num. The first five fields are decimal in CSV and hex in dat. The
 * image number stays hex text in CSV, so each direction handles the sixth field on its own terms:
 * csvToDat pads and uppercases it, csvToCell and datToCell parse it to an Int, and datToCsv copies
 * the four dat characters as they are. cellToDat goes through cellToCsv and csvToDat, so a map's
 * image_num is turned back into hex text before it is encoded.
 */
package com.pelviza.internal.sm110

import com.pelviza.internal.common.hexToInt
import com.pelviza.internal.common.toHex
import com.pelviza.internal.doyaaaaaken.kotlincsv.client.CsvReader
import java.util.Locale

//image cell
class B4Reader : TWSReader() {
    // b4 dat: x, y, status, h, w, image number as 4 hex digits each; the image number is kept as hex in csv
    override fun csvToDat(csv: Any, length: Any, extra: Any): Any {
        // Example for the sixth column: "1f" becomes "001F". padStart never truncates, so text
        // longer than four characters makes the dat longer than 24. Parse failures return length
        // zeros.
        return try {
            val csvReader = CsvReader()
            val value = csvReader.readAll(csv as String).first()
            arrayOf(
                toHex(value[0].toInt(), 4),
                toHex(value[1].toInt(), 4),
                toHex(value[2].toInt(), 4),
                toHex(value[3].toInt(), 4),
                toHex(value[4].toInt(), 4),
                value[5].uppercase(Locale.getDefault()).padStart(4,'0'),
            ).joinToString("")
        } catch (e: Exception) {"0".repeat(length as Int)}
    }

    override fun csvToCell(value: Any, length: Any, extra: Any): Any {
        // An existing map is returned as is, with no check of its keys.
        if (value is Map<*, *>) {
            return value
        }
        return try {
            val csvReader = CsvReader()
            val cell = csvReader.readAll(value as String).first()
            // Unlike the first five columns, the sixth is read as hex, so "1F" gives image_num 31.
            mapOf(
                "x" to cell[0].toInt(),
                "y" to cell[1].toInt(),
                "status" to cell[2].toInt(),
                "h" to cell[3].toInt(),
                "w" to cell[4].toInt(),
                "image_num" to hexToInt(cell[5]),
            )
        } catch (e: Exception) {
            mapOf(
                "x" to 0,
                "y" to 0,
                "status" to 0,
                "h" to 0,
                "w" to 0,
                "image_num" to 0,
            )
        }
    }

    override fun datToCsv(dat: Any, length: Any, extra: Any): Any {
        dat as String
        val x = hexToInt(dat.slice(0 until 4))
        val y = hexToInt(dat.slice(4 until 8))
        val status = hexToInt(dat.slice(8 until 12))
        val h = hexToInt(dat.slice(12 until 16))
        val w = hexToInt(dat.slice(16 until 20))
        // The raw four characters are kept, with their case as stored in the dat, so the CSV
        // already holds the hex text that csvToDat expects.
        val bitmapNum = dat.slice(20 until 24)
        return arrayOf(x, y, status, h, w, bitmapNum).joinToString(",", transform = { it.toString() })
    }

    override fun datToCell(dat: Any, length: Any, extra: Any): Any {
        dat as String
        val x = hexToInt(dat.slice(0 until 4))
        val y = hexToInt(dat.slice(4 until 8))
        val status = hexToInt(dat.slice(8 until 12))
        val h = hexToInt(dat.slice(12 until 16))
        val w = hexToInt(dat.slice(16 until 20))
        // Here the image number is parsed to an Int, matching what csvToCell produces.
        val bitmapNum = hexToInt(dat.slice(20 until 24))
        return mapOf(
            "x" to x ,
            "y" to y ,
            "status" to status ,
            "h" to h ,
            "w" to w ,
            "image_num" to bitmapNum ,
        )
    }

    override fun cellToCsv(cell: Any, length: Any, extra: Any): Any {
        cell as Map<*, *>
        // An Int image_num goes back to hex text to match the CSV's sixth column. A value that is
        // not an Int yields null, which is printed as the text null.
        return arrayOf(cell["x"], cell["y"], cell["status"], cell["h"],
            cell["w"], (cell["image_num"] as? Int)?.let { toHex(it, 4) }).joinToString(",", transform = { it.toString() })
    }

    override fun cellToDat(cell: Any, length: Any, extra: Any): Any {
        // For example, image_num 31 travels as "001F" in the CSV and lands unchanged in the last
        // four dat characters.
        return csvToDat( cellToCsv(cell, length, extra), length, extra )
    }
}
