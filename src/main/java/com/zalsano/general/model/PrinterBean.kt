/*
 * Describes one print item: a key, and optionally text, table cells with column widths and
 * alignments, a bitmap, a line count and font settings. The secondary constructor maps many
 * alternative argument names onto these fields.
 */
package com.zalsano.general.model

import android.graphics.Bitmap

/**
 * In the secondary constructor the first non-null argument of each group wins, in listed order, so
 * data beats cells. A null cell becomes empty text, and other cells use their string form. If both
 * type and contentType are null, the !! throws a NullPointerException. Lines default to 0 and
 * fontSize to 25. As a data class with array fields, equality compares the arrays by reference.
 */
data class PrinterBean(
    val key: String,
    val content: String? = null,
    val colsContent: Array<String>? = null,
    val colsWith: IntArray? = null,
    val colsAlign: IntArray? = null,
    val bitmap: Bitmap? = null,
    val lines: Int = 0,
    val fontSize: Float = 25f,
    val fontWidget: String = "normal",
) {
    /** The print lists name the fields in several ways; each group below fills one field (cells as text). */
    constructor(
        type: String? = null, content: String? = null, contentType: String? = null,
        data: Array<out Any?>? = null, cells: Array<out Any?>? = null, result: Array<out Any?>? = null,
        textArray: Array<out Any?>? = null, tableContent: Array<out Any?>? = null, columnNames: Array<out Any?>? = null,
        stringHeads: Array<out Any?>? = null, tags: Array<out Any?>? = null,
        proportion: IntArray? = null, spans: IntArray? = null, weight: IntArray? = null, weights: IntArray? = null,
        tableWeight: IntArray? = null, columnPct: IntArray? = null, columnType: IntArray? = null, columns: IntArray? = null,
        align: IntArray? = null, aligns: IntArray? = null, alignment: IntArray? = null, alignments: IntArray? = null,
        gravity: IntArray? = null,
        line: Int? = null, lineNum: Int? = null, lines: Int? = null, length: Int? = null,
        size: Float? = null, textSize: Float? = null, fontSize: Float? = null, width: Float? = null,
    ) : this(
        (type ?: contentType)!!, content,
        (data ?: cells ?: result ?: textArray ?: tableContent ?: columnNames ?: stringHeads ?: tags)
            ?.map { "${it ?: ""}" }?.toTypedArray(),
        proportion ?: spans ?: weight ?: weights ?: tableWeight ?: columnPct ?: columnType ?: columns,
        align ?: aligns ?: alignment ?: alignments ?: gravity,
        lines = line ?: lineNum ?: lines ?: length ?: 0,
        fontSize = size ?: textSize ?: fontSize ?: width ?: 25f,
    )
}
