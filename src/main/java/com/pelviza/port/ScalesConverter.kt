package com.pelviza.port

import com.pelviza.internal.common.ConverterMap
import com.pelviza.internal.common.IConverter
import com.pelviza.internal.common.IScaleContext
import com.pelviza.internal.common.Result
import com.pelviza.internal.common.StrParser
import com.pelviza.internal.common.toHex
import com.pelviza.internal.doyaaaaaken.kotlincsv.client.CsvReader
import com.pelviza.internal.sm110.ASCIIReader
import com.pelviza.internal.sm110.TWS
import org.json.JSONArray

/**
 * Base of the converters: CSV lines -> template fields -> scale records -> TWS, one thread per scale.
 *
 * The scale list holds "<ip>:<type>" entries separated by ',' or ';'; the type (sm110 or sm120,
 * sm110 when left out) picks the converter of convertDesc. Each record is written as its code
 * (4 bytes BCD: the "Code" field, else the CSV line number), its total length in bytes (2 bytes)
 * and every other field, in the order the converter set them, as an ASCII block (font 0).
 * Records of a negative stage are deleted from the scale before the others are written.
 */
open class ScalesConverter(private val convertDesc: ConverterMap, private val scaleContext: IScaleContext? = null) {

    private class ScaleFile {
        val deletes = mutableListOf<Int>()
        val records = mutableListOf<String>()
    }

    /**
     * Import master Data (specifications) for scales update
     *
     * @param scaleStringList              List of scales, "<ip>:<type>".
     * @param csvFileData                  The lines to import, as CSV.
     * @param columnConvertTemplateString  JSON array of { "source_expr", "target_field" }: each
     *                                     source_expr is evaluated by StrParser on the CSV line
     *                                     ($(n) is column n) and stored under target_field.
     * @param bVerifyScaleType             Refuse a scale whose type is not sm110 or sm120.
     * @return                             TRUE if every scale took every file.
     * */
    @JvmOverloads
    fun importMaster(scaleStringList: String, csvFileData: String, columnConvertTemplateString: String, bVerifyScaleType: Boolean = true): Boolean {
        val lines = parse(csvFileData, columnConvertTemplateString) { template, row ->
            val fields = row.toTypedArray<Any>()
            template.associate { (expr, field) -> field to StrParser().eval(0, expr, fields, resetPos = true) }
        } ?: return false
        return send(scaleStringList, lines, bVerifyScaleType)
    }

    /**
     * Import master Data with the CSV columns mapped straight, in order, onto the target fields of
     * the template; no source_expr is evaluated.
     * */
    @JvmOverloads
    @Throws(InterruptedException::class)
    fun importMasterStupidMode(scaleStringList: String, csvFileData: String, columnConvertTemplateString: String, bVerifyScaleType: Boolean = true): Boolean {
        val lines = parse(csvFileData, columnConvertTemplateString) { template, row ->
            template.map { it.second }.zip(row).toMap()
        } ?: return false
        return send(scaleStringList, lines, bVerifyScaleType)
    }

    /**
     * The template values of every CSV line, or null (after logging the error) when the template
     * or a line cannot be read.
     */
    private fun parse(
        csvFileData: String,
        templateString: String,
        toValues: (template: List<Pair<String, String>>, row: List<String>) -> Map<String, String>
    ): List<Map<String, String>>? = try {
        val array = JSONArray(templateString)
        val template = (0 until array.length()).map {
            array.getJSONObject(it).let { entry -> entry.getString("source_expr") to entry.getString("target_field") }
        }
        val rows = CsvReader().readAll(csvFileData)
        rows.mapIndexed { index, row ->
            toValues(template, row).also { scaleContext?.parseProgress((index + 1) * 100 / rows.size) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        scaleContext?.log(IScaleContext.LEVEL_ERROR, e.message ?: "")
        null
    }

    @Throws(InterruptedException::class)
    private fun send(scaleStringList: String, lines: List<Map<String, String>>, bVerifyScaleType: Boolean): Boolean {
        val results = scaleStringList.split(',', ';').map { it.trim() }.filter { it.isNotEmpty() }.map { scale ->
            Result(scaleIpAddress = scale.substringBefore(':'), scaleType = scale.substringAfter(':', "sm110")).apply {
                thread = Thread { sendResult = sendToScale(this, lines, bVerifyScaleType) }.also { it.start() }
            }
        }
        results.forEach { it.thread?.join() }
        scaleContext?.getSuccessScales(results.filter { it.sendResult }.joinToString(",") { it.scaleIpAddress })
        return results.isNotEmpty() && results.all { it.sendResult }
    }

    private fun sendToScale(result: Result, lines: List<Map<String, String>>, bVerifyScaleType: Boolean): Boolean {
        val converter = when {
            result.scaleType == "sm120" -> convertDesc.sm120
            result.scaleType == "sm110" || !bVerifyScaleType -> convertDesc.sm110
            else -> {
                scaleContext?.log(IScaleContext.LEVEL_ERROR, "Unknown scale type ${result.scaleType}")
                return false
            }
        }
        val files = buildFiles(converter, lines)
        TWS(scaleContext).use { tws ->
            if (!tws.connect(result.scaleIpAddress)) return false
            for ((fileNo, file) in files) {
                if (file.deletes.isNotEmpty() && !tws.deleteRecords(fileNo, file.deletes.joinToString("\r\n"))) return false
                if (file.records.isNotEmpty() && !tws.sendData(fileNo, file.records.joinToString("\n"))) return false
                result.sentList.add(fileNo.toHex())
            }
        }
        scaleContext?.log(IScaleContext.LEVEL_INFO, "${result.scaleIpAddress}: files ${result.sentList.joinToString(",")} sent")
        return true
    }

    /**
     * Runs the converter on every line and groups what it sets into records, one per target,
     * stage and line; the target id is the file number in hex.
     */
    private fun buildFiles(converter: IConverter, lines: List<Map<String, String>>): Map<Int, ScaleFile> {
        val records = linkedMapOf<Triple<String, Int, Int>, MutableMap<String, String>>()
        lines.forEachIndexed { index, values ->
            converter.run(index + 1, values) { targetId, targetField, outVal, stage ->
                records.getOrPut(Triple(targetId, stage, index + 1)) { linkedMapOf() }[targetField] = outVal
            }
        }
        val files = sortedMapOf<Int, ScaleFile>()
        records.entries.sortedBy { it.key.second }.forEach { (key, fields) ->
            val file = files.getOrPut(key.first.toIntOrNull(16) ?: 0) { ScaleFile() }
            val code = fields["Code"]?.toIntOrNull() ?: key.third
            if (key.second < 0) file.deletes.add(code) else file.records.add(toRecord(code, fields))
        }
        return files
    }

    private fun toRecord(code: Int, fields: Map<String, String>): String {
        val body = fields.filterKeys { it != "Code" }.values.joinToString("") { value ->
            ASCIIReader().cellToDat(arrayOf(mapOf("font_size" to 0, "text" to value)), 0, 0) as String
        }
        return code.toString().padStart(8, '0') + (6 + body.length / 2).toHex(4) + body
    }
}
