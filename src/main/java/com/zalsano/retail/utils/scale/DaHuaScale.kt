/*
 * Reads weight from a serial-port scale held as a singleton and turns each raw chunk into a
 * decimal number for a callback. init chooses the port path, closes any earlier helper and builds
 * a new one at 9600 baud whose handler parses the hex text with transResultParse. The port opens
 * only in open, which must follow init. Readings reach the callback as strings with code 0, and a
 * construction failure sends a fixed message with code 1.
 */
package com.zalsano.retail.utils.scale

import com.bjw.bean.ComBean
import com.bjw.utils.FuncUtil
import com.bjw.utils.SerialHelper
import com.zalsano.general.utils.Logger
import com.tencent.mmkv.MMKV
import java.io.IOException

class DaHuaScale private constructor() {

    private var serialHelper: SerialHelper? = null

    private var mTtsPath = ""
    private var mKv = MMKV.defaultMMKV()!!

    fun setTts(path: String) {
        mTtsPath = path
    }

    /**
     * 初始化串口秤，出错时以 code=1 回调错误信息
     */
    fun init(callback: (String, Int) -> Unit) {
        try {
            // Port path priority: a path given to setTts, then the stored TTS_PATH value, then
            // /dev/ttyS3.
            val ttsPath =
                if (mTtsPath.isEmpty()) mKv.decodeString("TTS_PATH", "/dev/ttyS3") else mTtsPath
            // the port is read by one helper at a time: the last caller gets the weight
            serialHelper?.close()
            serialHelper = object : SerialHelper(ttsPath, 9600) {
                override fun onDataReceived(ComRecData: ComBean) {
                    val weight = try {
                        transResultParse((FuncUtil.ByteArrToHex(ComRecData.bRec)))
                    } catch (e: RuntimeException) {
                        // an incomplete chunk carries no readable weight; wait for the next one
                        e.printStackTrace()
                        return
                    }
                    Logger.d("$weight")
                    callback.invoke(weight.toString(), 0)
                }
            }
        } catch (e: Exception) {
            callback.invoke("秤连接错误", 1)
            e.printStackTrace()
        }
    }

    //打开串口
    @Throws(IOException::class)
    fun open() {
        serialHelper?.open()
    }

    fun resume() {
        serialHelper?.startSend()
    }

    fun stop() {
        serialHelper?.stopSend()
    }

    fun close() {
        serialHelper?.close()
    }


    /**
     * 解析重量
     */
    fun transResultParse(result: String): Double {
        var subWts = ""

        if (result.startsWith("0A0D")) {
            //前缀处理
            subWts = result.replace("0A0D", "")
        } else if (result.endsWith("0A0D")) {
            //后缀处理
            subWts = result.replace("0A0D", "")
            // In a suffixed frame, everything from the first 2020 padding onward is cut off.
            val padIndex = subWts.indexOf("2020")
            if (padIndex >= 0) {
                subWts = subWts.substring(0, padIndex)
            }
        }

        val subWtsList = ArrayList<String>()
        // Keeps every second hex digit, which is the low digit of each byte; for 3031323334 this
        // gives 0, 1, 2, 3, 4.
        subWts.forEachIndexed { index, c ->
            if (index % 2 != 0 && index >= 0) {
                subWtsList.add(subWts.substring(index, index + 1))
            }
        }
        val sb = StringBuilder()
        if (subWtsList.contains("E")) {
            sb.append(subWtsList.joinToString("").replace("E", "."))
        } else {
            // Without an E digit, a point goes after the second digit: 0, 1, 2, 3, 4 becomes
            // 01.234, which parses as 1.234.
            subWtsList.forEachIndexed { index, s ->
                sb.append(s)
                if (index == 1) {
                    sb.append(".")
                }
            }
        }

        return sb.toString().toDouble()

    }

    fun sendZero() {
    }

    fun sendTare() {
    }

    companion object {
        @Volatile
        private var scale: DaHuaScale? = null

        @get:JvmName("instance") val instance get() = getInstance()

        fun getInstance(): DaHuaScale {
            if (scale == null) {
                synchronized(this) {
                    if (scale == null) {
                        scale = DaHuaScale()
                    }
                }
            }
            return scale!!
        }
    }
}
