/*
 * Turns a label image into printer raster bytes: bitmap2Gray, then gray2Binary, then bitmap2byte.
 * Each bitmap step goes through map, which returns a new bitmap and leaves its input unchanged.
 * bitmap2byte only marks pixels exactly equal to opaque black, which is what gray2Binary produces.
 */
package com.zalsano.general.utils

import android.graphics.Bitmap
import android.graphics.Color

/**
 * 标签图片转成打印机位图数据
 */
object BitmapUtil {

    /** 灰度图，透明处按白色 */
    fun bitmap2Gray(bitmap: Bitmap): Bitmap = map(bitmap) { c ->
        val gray = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000
        // Blends the gray toward white by transparency: gray 0 at alpha 128 gives 255 -
        // 255*128/255 = 127, and alpha 0 gives 255.
        val g = 255 - (255 - gray) * Color.alpha(c) / 255
        Color.rgb(g, g, g)
    }

    /** 黑白图，灰度小于 128 为黑 */
    fun gray2Binary(bitmap: Bitmap): Bitmap = map(bitmap) { c -> if (Color.red(c) < 128) Color.BLACK else Color.WHITE }

    /** 每行 (宽+7)/8 字节，高位在前，黑点为 0、白点为 1 */
    fun bitmap2byte(bitmap: Bitmap): ByteArray {
        val rowBytes = (bitmap.width + 7) / 8
        // Every bit starts at 1, white, so only black pixels need work and the padding bits past
        // the width stay 1; a width of 10 gives 2 bytes per row.
        val bytes = ByteArray(rowBytes * bitmap.height) { -1 }
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
            if (bitmap.getPixel(x, y) == Color.BLACK) {
                val i = y * rowBytes + x / 8
                // Clears bit x%8 counted from the high bit: x = 9 in row y touches byte
                // y*rowBytes+1 with mask 0x40.
                bytes[i] = (bytes[i].toInt() and (0x80 shr (x % 8)).inv()).toByte()
            }
        }
        return bytes
    }

    private fun map(bitmap: Bitmap, color: (Int) -> Int): Bitmap {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return Bitmap.createBitmap(pixels.map(color).toIntArray(), bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    }
}
