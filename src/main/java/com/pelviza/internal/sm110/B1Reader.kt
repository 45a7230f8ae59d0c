package com.pelviza.internal.sm110

import com.pelviza.internal.common.toHex
import com.pelviza.internal.doyaaaaaken.kotlincsv.client.CsvReader

class B1Reader : TWSReader() {

    override fun cellToCsv(data: Any, size: Any, options: Any): Any {
        if (data !is Map<*, *>) {
            return data
        }
        return arrayOf(
            data[""],
            data[""],
            data["status"],
            data[""],
            data[""],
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
            return "0".repeat(size as Int)
        }
    }

    override fun csvToCell(data: Any, size: Any, options: Any): Any {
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
                    "" to (csvDataArray[0].toInt()),
                    "" to (csvDataArray[1].toInt()),
                    "status" to (csvDataArray[2].toInt()),
                    "" to (csvDataArray[3].toInt()),
                    "" to (csvDataArray[4].toInt()),
                    "status2" to (csvDataArray[5].toInt())
                )
            }
        } catch (e: Exception) {
            return mapOf(
                "" to 0,
                "" to 0,
                "status" to 0,
                "" to 0,
                "" to 0,
                "status2" to 0
            )
        }
    }

    override fun datToCsv(data: Any, size: Any, options: Any): Any {
        return (data as String).let {
            arrayOf(
                it.slice(0..3).toInt().toHex(),
                it.slice(4..7).toInt().toHex(),
                it.slice(8..11).toInt().toHex(),
                it.slice(12..15).toInt().toHex(),
                it.slice(16..19).toInt().toHex(),
                it.slice(20..23).toInt().toHex(),
            )
        }.joinToString(",")
    }

    override fun datToCell(data: Any, size: Any, options: Any): Any {
        return (data as String).let {
            mapOf(
                "" to it.slice(0..3).toInt().toHex(),
                "" to it.slice(4..7).toInt().toHex(),
                "status" to it.slice(8..11).toInt().toHex(),
                "" to it.slice(12..15).toInt().toHex(),
                "" to it.slice(16..19).toInt().toHex(),
                "status2" to it.slice(20..23).toInt().toHex(),
            )
        }
    }
}
