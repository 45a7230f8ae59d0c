/*
 * Converts one record of six integers (x, y, status, h, w and status2) among a map, a
 * comma-separated CSV line and a 24-character hex string of six 4-character fields. cellToDat has
 * no packing code of its own: it renders the map as CSV and then packs that line with csvToDat.
 * Parsing keeps only the first CSV row. A failed parse falls back to all zeros, either a zero
 * string of length size or a map of zeros. The field order in cellToCsv must match the column
 * indexes read by csvToDat and csvToCell.
 */
package com.pelviza.internal.sm110

import com.pelviza.internal.common.hexToInt
import com.pelviza.internal.common.toHex
import com.pelviza.internal.doyaaaaaken.kotlincsv.client.CsvReader

class B1Reader : TWSReader() {

    /**
     * Anything that is not a map is returned as is; a missing key renders as the text null, which
     * later fails toInt and triggers the zero fallback.
     */
    override fun cellToCsv(data: Any, size: Any, options: Any): Any {
        if (data !is Map<*, *>) {
            return data
        }
        return arrayOf(
            data["x"],
            data["y"],
            data["status"],
            data["h"],
            data["w"],
            data["status2"]
        ).joinToString(",") { it.toString() }
    }

    override fun cellToDat(data: Any, size: Any, options: Any): Any {
        return csvToDat(
            cellToCsv(data, size, options), size, options
        )
    }

    override fun csvToDat(data: Any, size: Any, options: Any): Any {
        try {
            val reader = CsvReader()
            reader.readAll(data as String).let {
                // An empty read is turned into an exception so it reaches the same zero fallback
                // as malformed numbers.
                if (it.isEmpty()) {
                    throw Exception()
                }
                val csvDataArray = it.first()
                return arrayOf(
                    (csvDataArray[0].toInt()).toHex(4),
                    (csvDataArray[1].toInt()).toHex(4),
                    (csvDataArray[2].toInt()).toHex(4),
                    (csvDataArray[3].toInt()).toHex(4),
                    (csvDataArray[4].toInt()).toHex(4),
                    (csvDataArray[5].toInt()).toHex(4)
                ).joinToString("")
            }
        } catch (e: Exception) {
            // size is cast to Int and used as the character count, so a size of 24 gives
            // twenty-four zeros, matching the packed width of six 4-character fields.
            return "0".repeat(size as Int)
        }
    }

    override fun csvToCell(data: Any, size: Any, options: Any): Any {
        // A map is passed through unchanged, so callers may hand in either a parsed cell or CSV
        // text.
        if (data is Map<*, *>) {
            return data
        }
        try {
            val reader = CsvReader()
            reader.readAll(data as String).let {
                if (it.isEmpty()) {
                    throw Exception()
                }
                val csvDataArray = it.first()
                return mapOf(
                    "x" to (csvDataArray[0].toInt()),
                    "y" to (csvDataArray[1].toInt()),
                    "status" to (csvDataArray[2].toInt()),
                    "h" to (csvDataArray[3].toInt()),
                    "w" to (csvDataArray[4].toInt()),
                    "status2" to (csvDataArray[5].toInt())
                )
            }
        } catch (e: Exception) {
            // Any parse failure, including fewer than six columns or a non-numeric value, yields
            // this all-zero cell rather than a partly filled one.
            return mapOf(
                "x" to 0,
                "y" to 0,
                "status" to 0,
                "h" to 0,
                "w" to 0,
                "status2" to 0
            )
        }
    }

    /**
     * Fields sit at fixed offsets: chars 0-3 are x, 4-7 y, 8-11 status, 12-15 h, 16-19 w and 20-23
     * status2; anything after the 24th character is ignored.
     */
    override fun datToCsv(data: Any, size: Any, options: Any): Any {
        return (data as String).let {
            arrayOf(
                it.slice(0..3).hexToInt(),
                it.slice(4..7).hexToInt(),
                it.slice(8..11).hexToInt(),
                it.slice(12..15).hexToInt(),
                it.slice(16..19).hexToInt(),
                it.slice(20..23).hexToInt(),
            )
        }.joinToString(",")
    }

    /**
     * Uses the same fixed offsets as datToCsv but keys each value by name, producing the map shape
     * that csvToCell returns.
     */
    override fun datToCell(data: Any, size: Any, options: Any): Any {
        return (data as String).let {
            mapOf(
                "x" to it.slice(0..3).hexToInt(),
                "y" to it.slice(4..7).hexToInt(),
                "status" to it.slice(8..11).hexToInt(),
                "h" to it.slice(12..15).hexToInt(),
                "w" to it.slice(16..19).hexToInt(),
                "status2" to it.slice(20..23).hexToInt(),
            )
        }
    }
}
