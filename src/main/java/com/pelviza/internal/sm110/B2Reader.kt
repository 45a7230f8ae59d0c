/*
 * Converts one six-field record between three forms: a CSV line, a 24-character hex string, and a
 * map keyed x, y, status, h, w and logo_size. The CSV parsers read only the first row of their
 * text and return an all-zero result when any parsing step fails. The dat decoders have no such
 * fallback, so slice or hex parse errors escape to the caller. cellToDat has no encoder of its
 * own: it goes from cell to CSV to dat, so it shares csvToDat's fallback.
 */
package com.pelviza.internal.sm110

import com.pelviza.internal.common.hexToInt
import com.pelviza.internal.common.toHex
import com.pelviza.internal.doyaaaaaken.kotlincsv.client.CsvReader

class B2Reader : TWSReader() {
    // b2 dat: x, y, status, h, w, logo_size as 4 hex digits each; csv has 6 values
    override fun csvToDat(csv: Any, length: Any, extra: Any): Any {
        // These cases all land in the catch and return length zeros: a missing sixth column,
        // non-numeric text, or an empty string (first() finds no row). length must be an Int, or
        // that cast throws from inside the catch itself.
        return try {
            val csvReader = CsvReader()
            val value = csvReader.readAll(csv as String).first()
            arrayOf(
                toHex(value[0].toInt(), 4),
                toHex(value[1].toInt(), 4),
                toHex(value[2].toInt(), 4),
                toHex(value[3].toInt(), 4),
                toHex(value[4].toInt(), 4),
                toHex(value[5].toInt(), 4),
            ).joinToString("")
        } catch (e: Exception) {"0".repeat(length as Int)}
    }

    override fun csvToCell(value: Any, length: Any, extra: Any): Any {
        // A map is returned as the same object, so calling this on a cell that is already
        // converted changes nothing.
        if (value is Map<*, *>) {
            return value
        }
        // Only the sixth column is mapped to logo_size. Any columns after it are ignored.
        return try {
            val csvReader = CsvReader()
            val cell = csvReader.readAll(value as String).first()
            mapOf(
                "x" to cell[0].toInt(),
                "y" to cell[1].toInt(),
                "status" to cell[2].toInt(),
                "h" to cell[3].toInt(),
                "w" to cell[4].toInt(),
                "logo_size" to cell[5].toInt(),
            )
        } catch (e: Exception) {
            mapOf(
                "x" to 0,
                "y" to 0,
                "status" to 0,
                "h" to 0,
                "w" to 0,
                "logo_size" to 0,
            )
        }
    }

    override fun datToCsv(dat: Any, length: Any, extra: Any): Any {
        dat as String
        // Field n sits at n*4 until n*4+4. A dat shorter than 24 characters makes slice throw, and
        // nothing in this method catches it.
        val x = hexToInt(dat.slice(0 until 4))
        val y = hexToInt(dat.slice(4 until 8))
        val status = hexToInt(dat.slice(8 until 12))
        val h = hexToInt(dat.slice(12 until 16))
        val w = hexToInt(dat.slice(16 until 20))
        val paperWidth = hexToInt(dat.slice(20 until 24))
        return arrayOf(x, y, status, h, w, paperWidth).joinToString(",", transform = { it.toString() })
    }

    override fun datToCell(dat: Any, length: Any, extra: Any): Any {
        dat as String
        // The layout matches datToCsv, but each slice is parsed with Integer.parseInt in radix 16,
        // which throws NumberFormatException on non-hex text. The sixth field is stored under
        // logo_size.
        val x = dat.slice(0 until 4).let { Integer.parseInt(it, 16) }
        val y = dat.slice(4 until 8).let { Integer.parseInt(it, 16) }
        val status = dat.slice(8 until 12).let { Integer.parseInt(it, 16) }
        val h = dat.slice(12 until 16).let { Integer.parseInt(it, 16) }
        val w = dat.slice(16 until 20).let { Integer.parseInt(it, 16) }
        val status2 = dat.slice(20 until 24).let { Integer.parseInt(it, 16)  }
        return mapOf(
            "x" to x ,
            "y" to y ,
            "status" to status ,
            "h" to h ,
            "w" to w ,
            "logo_size" to status2 ,
        )
    }

    override fun cellToCsv(cell: Any, length: Any, extra: Any): Any {
        cell as Map<*, *>
        // A missing key reads as null and is printed as the text null.
        return arrayOf(cell["x"], cell["y"], cell["status"], cell["h"],
            cell["w"], cell["logo_size"]).joinToString(",", transform = { it.toString() })
    }

    override fun cellToDat(cell: Any, length: Any, extra: Any): Any {
        // Example: for a cell with no h key, the CSV reads "1,2,0,null,5,6". toInt then fails in
        // csvToDat, so the result is length zeros instead of a partly filled dat.
        return csvToDat( cellToCsv(cell, length, extra), length, extra )
    }
}
