package com.zalsano.general.model

import android.graphics.Bitmap

/**
 * Array fields compare by reference in generated equals, so equal contents may still differ.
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
)
