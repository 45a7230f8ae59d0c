/*
 * Converts a six-field record whose last field is thick between a CSV line, a 24-character hex
 * string and a map. Every field is decimal in CSV and in the map, and four hex characters in dat.
 * Parsing from CSV falls back to zeros on any error. Decoding from dat does not, so a short or
 * non-hex dat throws to the caller. Encoding a map goes through cellToCsv and then csvToDat.
 */
package com.pelviza.internal.sm110

import com.pelviza.internal.common.hexToInt
import com.pelviza.internal.common.toHex
import com.pelviza.internal.doyaaaaaken.kotlincsv.client.CsvReader

// b3 dat: x, y, status, h, w, thick as 4 hex digits each
class B3Reader : TWSReader() {
    override fun csvToDat(csv: Any, length: Any, extra: Any): Any {
        // Only the first CSV row is used. Any exception, including a bad cast of csv or too few
        // columns, returns length zeros.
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
        // A value that is already a map is handed back unchanged, so repeated conversion is
        // idempotent.
        if (value is Map<*, *>) {
            return value
        }
        return try {
            val csvReader = CsvReader()
            val cell = csvReader.readAll(value as String).first()
            // Failures in any column drop the whole row, and the catch returns every key as zero.
            mapOf(
                "x" to cell[0].toInt(),
                "y" to cell[1].toInt(),
                "status" to cell[2].toInt(),
                "h" to cell[3].toInt(),
                "w" to cell[4].toInt(),
                "thick" to cell[5].toInt(),
            )
        } catch (e: Exception) {
            mapOf(
                "x" to 0,
                "y" to 0,
                "status" to 0,
                "h" to 0,
                "w" to 0,
                "thick" to 0,
            )
        }
    }

    override fun datToCsv(dat: Any, length: Any, extra: Any): Any {
        dat as String
        // A dat under 24 characters makes slice throw, and the exception propagates.
        val x = hexToInt(dat.slice(0 until 4))
        val y = hexToInt(dat.slice(4 until 8))
        val status = hexToInt(dat.slice(8 until 12))
        val h = hexToInt(dat.slice(12 until 16))
        val w = hexToInt(dat.slice(16 until 20))
        val thick = hexToInt(dat.slice(20 until 24))
        return arrayOf(x, y, status, h, w, thick).joinToString(",", transform = { it.toString() })
    }

    override fun datToCell(dat: Any, length: Any, extra: Any): Any {
        dat as String
        // Identical field offsets to datToCsv, but the result is a map rather than comma-joined
        // text.
        val x = hexToInt(dat.slice(0 until 4))
        val y = hexToInt(dat.slice(4 until 8))
        val status = hexToInt(dat.slice(8 until 12))
        val h = hexToInt(dat.slice(12 until 16))
        val w = hexToInt(dat.slice(16 until 20))
        val thick = hexToInt(dat.slice(20 until 24))
        return mapOf(
            "x" to x ,
            "y" to y ,
            "status" to status ,
            "h" to h ,
            "w" to w ,
            "thick" to thick ,
        )
    }

    override fun cellToCsv(cell: Any, length: Any, extra: Any): Any {
        // A key absent from the map becomes the text null in its slot, which csvToDat then fails
        // to parse.
        cell as Map<*, *>
        return arrayOf(cell["x"], cell["y"], cell["status"], cell["h"],
            cell["w"], cell["thick"]).joinToString(",", transform = { it.toString() })
    }

    override fun cellToDat(cell: Any, length: Any, extra: Any): Any {
        // The round trip is cell to "x,y,status,h,w,thick" to dat, so a cell with non-numeric
        // values yields length zeros.
        return csvToDat( cellToCsv(cell, length, extra), length, extra )
    }
}
