package com.zalsano.retail.utils.printer

import android.graphics.Bitmap
import com.zalsano.general.utils.BitmapUtil
import com.zalsano.retail.enums.BarcodeType
import com.zalsano.retail.enums.Readable
import java.nio.charset.Charset
import java.util.Vector

/**
 * Collects label printer commands as raw bytes. The buffer stays null until setup runs, so any
 * command added before setup is silently dropped.
 */
class LabelBean {
    private var command: Vector<Byte>? = null

    fun setup(width: Int, height: Int, speed: Int, density: Int, sensor: Int, sensor_distance: Int, sensor_offset: Int) {
        // Starts a fresh buffer and discards anything queued earlier.
        command = Vector()
        val size = "SIZE $width mm,$height mm"
        val speed="SPEED $speed"
        val density="DENSITY $density"
        // Sensor 0 selects gap and 1 selects black line. Any other value writes an empty line.
        val sensor = when (sensor) {
            0 -> "GAP $sensor_distance mm,$sensor_offset mm"
            1 -> "BLINE $sensor_distance mm,$sensor_offset mm"
            else -> ""
        }
        addByteArray("\r\n$size\r\n$speed\r\n$density\r\n$sensor\r\n")
    }

    fun direction(direction: Int) {
        addByteArray("DIRECTION $direction\n")
    }

    fun clear() {
        addByteArray("CLS\r\n")
    }

    fun setReference(x: Int, y: Int) {
        addByteArray("REFERENCE $x,$y\n")
    }

    /**
     * 生成文字
     *
     * @param text   文字内容
     * @param x      X方向起点坐标
     * @param y      Y方向起点坐标
     * @param fontName　字体(1,1.3,TSS24.BF2等)
     * @param rotation 旋转角度(0，90，180，270)
     * @param xCoeff 横向放大倍数(1-10)
     * @param yCoeff 纵向放大倍数(1-10)
     */
    fun sendTextGb2312(text: String, x: Int, y: Int, fontName: String, rotation: Int = 0, xCoeff: Int = 1, yCoeff: Int = 1) {
        addByteArray("TEXT $x,$y,\"$fontName\",$rotation,$xCoeff,$yCoeff,\"$text\"\r\n")
    }

    /**
     * 生成条形码
     *
     * @param code   条形码内容
     * @param x      X方向起点坐标
     * @param y      Y方向起点坐标
     * @param type  条形码种类(128,39,93,UPCA,UPCE,EAN13,EAN8,EAN128)
     * @param height 条形码高度
     * @param readable 是否显示字符(OFF,ON)
     * @param rotation 顺时针旋转角度(0,90,180,270)
     */
    fun sendBarcode(code: String, x: Int, y: Int, type: BarcodeType, height: Int, readable: Readable, rotation: Int = 0) {
        addByteArray("BARCODE $x,$y,\"${type.value}\",$height,${readable.value},$rotation,2,2,\"$code\"\r\n");
    }
    /**
     * 生成图片
     *
     * @param x      X方向起点坐标
     * @param y      Y方向起点坐标
     * @param mode 图像与其背景的相交逻辑(OVERWRITE,OR,XOR)
     * @param bitmap 位图数据
     */
    fun sendPicture(x: Int, y: Int, mode: Int, bitmap: Bitmap?) {
        if (null == bitmap) {
            return
        }
        // Row width is rounded up to whole bytes, so a 100-pixel-wide bitmap gives 13 bytes per
        // row. No line break follows the trailing comma because the raster bytes come right after
        // it.
        addByteArray("BITMAP $x, $y, ${(bitmap.width + 7)/8}, ${bitmap.height}, $mode,")
        val b = BitmapUtil.bitmap2byte(BitmapUtil.gray2Binary(BitmapUtil.bitmap2Gray(bitmap)))
        for (b1 in b) {
            command?.addElement(b1)
        }
    }

    /**
     * 打印标签
     *
     * @param m   打印数量(每组标签打印份数)
     * @param n   标签组数(打印组数)
     */
    fun setQuantity(m: Int, n: Int) {
        addByteArray("PRINT $m,$n\r\n")
    }

    /** 标签指令须以EOP 为结尾 */
    fun end() {
        addByteArray("EOP")
    }

    /** 以GB18030编码向指令缓存添加指令 */
    private fun addByteArray(msg: String) {
        // All command text is encoded as GB18030 so Chinese label text reaches the printer intact.
        val charsetName = Charset.forName("GB18030")
        val s = msg.toByteArray(charsetName)
        for (b in s) {
            command?.addElement(b)
        }
    }

    /** 获取指令并清空指令缓存 */
    fun getCommand(): ByteArray? {
        // Returns a copy and empties the buffer but keeps it, so later commands start a new batch.
        // The result is null only if setup was never called.
        command?.let { command ->
            val b = ByteArray(command.size)
            for (i in b.indices) {
                b[i] = command[i]
            }
            this.command?.clear()
            return b
        }
        return null
    }
}
