/*
 * Converts one fixed-layout record between three forms: a single CSV line of 21 integers, a
 * 52-character hex string, and a map with keys "x", "y", "status", "h", "w",
 * "char_size1".."char_size15" and "dummy". The first five values take 4 hex digits each and the
 * other sixteen take 2, so 5*4 + 16*2 = 52 characters. The CSV-reading methods use only the first
 * parsed row and fall back to zeros on any failure. The hex-reading methods slice at fixed offsets
 * and have no fallback. cellToDat goes through the CSV form, so map values must print as integers.
 */
package com.pelviza.internal.sm110

import com.pelviza.internal.common.hexToInt
import com.pelviza.internal.common.toHex
import com.pelviza.internal.doyaaaaaken.kotlincsv.client.CsvReader

class C3Reader: TWSReader() {

    /**
     * len must be an Int, because the catch block casts it to build the fallback string of len
     * zeros; any other type makes that cast throw out of the method.
     */
    override fun csvToDat (value: Any, len: Any, extra: Any): Any {
        return try {
            val csvReader = CsvReader()
            // readAll yields every row, but the return inside the loop means only the first row is
            // encoded and later rows are ignored.
            val rows = csvReader.readAll(value as String)
            for (cols in rows) {
                // Any parse error, missing column (fewer than 21) or non-String value lands in the
                // catch and yields the zero string instead of a partial result.
                val x = toHex(cols[0].toInt(), 4)
                val y = toHex(cols[1].toInt(), 4)
                val status = toHex(cols[2].toInt(), 4)
                val h = toHex(cols[3].toInt(), 4)
                val w = toHex(cols[4].toInt(), 4)
                val cell_size1 = toHex(cols[5].toInt(), 2)
                val cell_size2 = toHex(cols[6].toInt(), 2)
                val cell_size3 = toHex(cols[7].toInt(), 2)
                val cell_size4 = toHex(cols[8].toInt(), 2)
                val cell_size5 = toHex(cols[9].toInt(), 2)
                val cell_size6 = toHex(cols[10].toInt(), 2)
                val cell_size7 = toHex(cols[11].toInt(), 2)
                val cell_size8 = toHex(cols[12].toInt(), 2)
                val cell_size9 = toHex(cols[13].toInt(), 2)
                val cell_size10 = toHex(cols[14].toInt(), 2)
                val cell_size11 = toHex(cols[15].toInt(), 2)
                val cell_size12 = toHex(cols[16].toInt(), 2)
                val cell_size13 = toHex(cols[17].toInt(), 2)
                val cell_size14 = toHex(cols[18].toInt(), 2)
                val cell_size15 = toHex(cols[19].toInt(), 2)
                val dummy = toHex(cols[20].toInt(), 2)
                // Concatenated with no separator, so field boundaries exist only as the fixed
                // widths that datToCsv and datToCell slice back out.
                return arrayOf(
                    x,
                    y,
                    status,
                    h,
                    w,
                    cell_size1,
                    cell_size2,
                    cell_size3,
                    cell_size4,
                    cell_size5,
                    cell_size6,
                    cell_size7,
                    cell_size8,
                    cell_size9,
                    cell_size10,
                    cell_size11,
                    cell_size12,
                    cell_size13,
                    cell_size14,
                    cell_size15,
                    dummy
                ).joinToString("")
            }
            // Reached only when the CSV has no rows, which sends an empty input to the same zero
            // fallback.
            throw Exception("")
        }
        catch (e: Exception) {
            "0".repeat(len as Int)
        }
    }

    override fun csvToCell (value: Any, len: Any, extra: Any): Any {
        return try {
            // Cell 型が渡ってきた場合は、そのまま戻す
            if (value is Map<*, *>) {
                // A map is returned as is, without checking its keys, so cellToDat-style callers
                // can pass either form.
                return value
            }
            val csvReader = CsvReader()
            val rows = csvReader.readAll(value as String)
            for (cols in rows) {
                // The keys here must match those read by cellToCsv and written by datToCell, or
                // values silently become null or empty on the round trip.
                return mapOf(
                    "x" to cols[0].toInt(),
                    "y" to cols[1].toInt(),
                    "status" to cols[2].toInt(),
                    "h" to cols[3].toInt(),
                    "w" to cols[4].toInt(),
                    "char_size1" to cols[5].toInt(),
                    "char_size2" to cols[6].toInt(),
                    "char_size3" to cols[7].toInt(),
                    "char_size4" to cols[8].toInt(),
                    "char_size5" to cols[9].toInt(),
                    "char_size6" to cols[10].toInt(),
                    "char_size7" to cols[11].toInt(),
                    "char_size8" to cols[12].toInt(),
                    "char_size9" to cols[13].toInt(),
                    "char_size10" to cols[14].toInt(),
                    "char_size11" to cols[15].toInt(),
                    "char_size12" to cols[16].toInt(),
                    "char_size13" to cols[17].toInt(),
                    "char_size14" to cols[18].toInt(),
                    "char_size15" to cols[19].toInt(),
                    "dummy" to cols[20].toInt()
                )
            }
            throw Exception("")
        } catch (e: Exception) {
            // The fallback keeps the full key set, so downstream lookups still find every field,
            // each as 0.
            return mapOf(
                "x" to 0,
                "y" to 0,
                "status" to 0,
                "h" to 0,
                "w" to 0,
                "char_size1" to 0,
                "char_size2" to 0,
                "char_size3" to 0,
                "char_size4" to 0,
                "char_size5" to 0,
                "char_size6" to 0,
                "char_size7" to 0,
                "char_size8" to 0,
                "char_size9" to 0,
                "char_size10" to 0,
                "char_size11" to 0,
                "char_size12" to 0,
                "char_size13" to 0,
                "char_size14" to 0,
                "char_size15" to 0,
                "dummy" to 0
            )
        }
    }

    /**
     * The input must be at least 52 characters: slice throws IndexOutOfBoundsException on a
     * shorter string, and nothing here catches it.
     */
    override fun datToCsv (value: Any, len: Any, extra: Any): Any {
        val v = value as String
        // Ranges are inclusive, so 0..3 is four characters. After the five 4-digit fields (5*4 =
        // 20), the 2-digit fields start at index 20, so cell_size1 is 20..21 and dummy ends at 51.
        val x = hexToInt(v.slice(0..3))
        val y = hexToInt(v.slice(4..7))
        val status = hexToInt(v.slice(8..11))
        val h = hexToInt(v.slice(12..15))
        val w = hexToInt(v.slice(16..19))
        val cell_size1 = hexToInt(v.slice(20..21))
        val cell_size2 = hexToInt(v.slice(22..23))
        val cell_size3 = hexToInt(v.slice(24..25))
        val cell_size4 = hexToInt(v.slice(26..27))
        val cell_size5 = hexToInt(v.slice(28..29))
        val cell_size6 = hexToInt(v.slice(30..31))
        val cell_size7 = hexToInt(v.slice(32..33))
        val cell_size8 = hexToInt(v.slice(34..35))
        val cell_size9 = hexToInt(v.slice(36..37))
        val cell_size10 = hexToInt(v.slice(38..39))
        val cell_size11 = hexToInt(v.slice(40..41))
        val cell_size12 = hexToInt(v.slice(42..43))
        val cell_size13 = hexToInt(v.slice(44..45))
        val cell_size14 = hexToInt(v.slice(46..47))
        val cell_size15 = hexToInt(v.slice(48..49))
        val dummy = hexToInt(v.slice(50..51))
        // Joined with bare commas in the column order csvToDat and csvToCell expect, so the output
        // can be fed straight back to them.
        return arrayOf(x, y, status, h, w, cell_size1, cell_size2, cell_size3, cell_size4, cell_size5, cell_size6, cell_size7,
            cell_size8, cell_size9, cell_size10, cell_size11, cell_size12, cell_size13, cell_size14, cell_size15, dummy
        ).joinToString(separator = ",", transform = { v: Int ->
            v.toString()
        })
    }

    /**
     * Uses the same slicing as datToCsv, including the 52-character precondition. The map keys use
     * "char_size", matching the other map methods.
     */
    override fun datToCell (value: Any, len: Any, extra: Any): Any {
        val v = value as String
        val x = hexToInt(v.slice(0..3))
        val y = hexToInt(v.slice(4..7))
        val status = hexToInt(v.slice(8..11))
        val h = hexToInt(v.slice(12..15))
        val w = hexToInt(v.slice(16..19))
        val cell_size1 = hexToInt(v.slice(20..21))
        val cell_size2 = hexToInt(v.slice(22..23))
        val cell_size3 = hexToInt(v.slice(24..25))
        val cell_size4 = hexToInt(v.slice(26..27))
        val cell_size5 = hexToInt(v.slice(28..29))
        val cell_size6 = hexToInt(v.slice(30..31))
        val cell_size7 = hexToInt(v.slice(32..33))
        val cell_size8 = hexToInt(v.slice(34..35))
        val cell_size9 = hexToInt(v.slice(36..37))
        val cell_size10 = hexToInt(v.slice(38..39))
        val cell_size11 = hexToInt(v.slice(40..41))
        val cell_size12 = hexToInt(v.slice(42..43))
        val cell_size13 = hexToInt(v.slice(44..45))
        val cell_size14 = hexToInt(v.slice(46..47))
        val cell_size15 = hexToInt(v.slice(48..49))
        val dummy = hexToInt(v.slice(50..51))
        // Values are whatever hexToInt returns, so a map built here prints as plain integers in
        // cellToCsv.
        return mapOf(
            "x" to x,
            "y" to y,
            "status" to status,
            "h" to h,
            "w" to w,
            "char_size1" to cell_size1,
            "char_size2" to cell_size2,
            "char_size3" to cell_size3,
            "char_size4" to cell_size4,
            "char_size5" to cell_size5,
            "char_size6" to cell_size6,
            "char_size7" to cell_size7,
            "char_size8" to cell_size8,
            "char_size9" to cell_size9,
            "char_size10" to cell_size10,
            "char_size11" to cell_size11,
            "char_size12" to cell_size12,
            "char_size13" to cell_size13,
            "char_size14" to cell_size14,
            "char_size15" to cell_size15,
            "dummy" to dummy
        )
    }

    override fun cellToCsv (value: Any, len: Any, extra: Any): Any {
        // The cast is unchecked: a map with non-String keys is not rejected here, but lookups then
        // return null for the expected names.
        val v = value as Map<String, Any?>
        // Reads fields in the fixed CSV column order, and a missing key gives null.
        return arrayOf(
            v["x"],
            v["y"],
            v["status"],
            v["h"],
            v["w"],
            v["char_size1"],
            v["char_size2"],
            v["char_size3"],
            v["char_size4"],
            v["char_size5"],
            v["char_size6"],
            v["char_size7"],
            v["char_size8"],
            v["char_size9"],
            v["char_size10"],
            v["char_size11"],
            v["char_size12"],
            v["char_size13"],
            v["char_size14"],
            v["char_size15"],
            v["dummy"]
        ).joinToString(separator = ",", transform = { v: Any? ->
            when (v) {
                is Float -> v.toInt().toString()
                is Char -> v.toInt().toString()
                is Boolean -> when (v) {
                    // Booleans become "1" or "0" so the later toInt parse in csvToDat accepts
                    // them.
                    true -> "1"
                    else -> "0"
                }
                // A null becomes an empty field. In cellToDat that field fails toInt, so the whole
                // record falls back to len zeros.
                null -> ""
                else -> v.toString()
            }
        })
    }

    /**
     * Chained through the CSV form, so Floats are truncated by toInt (2.9 becomes "2") before hex
     * encoding, and any unparsable value turns the entire result into len zeros.
     */
    override fun cellToDat (value: Any, len: Any, extra: Any): Any {
        val v = cellToCsv(value, len, extra)
        return csvToDat(v, len, extra)
    }
}
