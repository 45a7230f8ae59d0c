/*
 * Sends PLU records to a scale over TCP on one background thread, so the connect of init always
 * runs before a sendPlu queued after it. init stores the callback and opens the socket; sendPlu
 * writes one command per goods in list order and reports through the callback stored by the last
 * init. It then closes the socket, so each transfer needs a new init first.
 */
package com.zalsano.general.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.charset.Charset
import java.util.concurrent.Executors

/**
 * @title 大华条码秤：经 TCP（默认端口 4001）下发 PLU
 * 每个商品一行 "!0V" 指令，商品名用 GB2312 区位码
 */
class DaHuaUtils private constructor() {

    private val worker = Executors.newSingleThreadExecutor()
    private var socket: Socket? = null
    private var mCallback: Callback? = null

    /**
     * 连接在后台线程，结果经 callback 回调（也在后台线程）
     */
    fun init(ip: String, port: Int, callback: Callback) {
        mCallback = callback
        worker.execute {
            try {
                socket?.close()
                // Connect waits up to 5000 ms; if it throws, socket keeps the already closed
                // socket or null, so a later sendPlu fails and reports through failed.
                socket = Socket().apply { connect(InetSocketAddress(ip, port), 5000) }
                callback.init()
            } catch (e: Exception) {
                Logger.e("大华秤连接失败 $e")
                callback.failed("请检查秤是否开启,IP是否正确")
            }
        }
    }

    /**
     * 发送后断开，下次传秤重新 init
     */
    fun sendPlu(list: List<PluGoods>) {
        worker.execute {
            try {
                socket!!.getOutputStream().apply {
                    list.forEach { write(it.command().toByteArray(GB2312)) }
                    flush()
                }
                mCallback?.success()
            } catch (e: Exception) {
                Logger.e("大华秤传输失败 $e")
                mCallback?.failed("传输失败，请检查秤是否连接")
            } finally {
                socket?.close()
                socket = null
            }
        }
    }

    /**
     * @param unit 称重方式 0：称重 1：计件
     */
    data class PluGoods(val pluNo: Int, val code: String, val name: String, val price: Double, val unit: String) {
        /** PLU号4位、商品代码7位、单价6位（分）、称重方式，B 后为名称区位码 */
        fun command(): String {
            // Price 12.5 becomes 1250 cents, written "001250"; code "AB-123" keeps the digits
            // "123" and becomes "0000123"; pluNo 12345 is written "2345".
            val cents = BigDecimal(price).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toInt()
            val code7 = code.filter { it.isDigit() }.takeLast(7).padStart(7, '0')
            return "!0V%04dA%s%06d%s000000000000000000000000B%sCDE\r\n".format(pluNo % 10000, code7, cents, unit, areaCode(name))
        }

        private fun areaCode(text: String) = text.map { c ->
            val b = c.toString().toByteArray(GB2312)
            // Each GB2312 byte minus 0xA0 gives two digits, so bytes 0xB0 0xA1 give "1601"; a
            // one-byte char gives "03" and its code minus 0x20, so 'A' gives "0333".
            if (b.size == 2) "%02d%02d".format((b[0].toInt() and 0xFF) - 0xA0, (b[1].toInt() and 0xFF) - 0xA0)
            else "03%02d".format(c.code - 0x20)
        }.joinToString("")
    }

    interface Callback {
        fun init()
        fun success()
        fun failed(msg: String)
    }

    companion object {
        private val GB2312 = Charset.forName("GB2312")
        private var instance: DaHuaUtils? = null

        /**
         * Synchronized so that concurrent first calls share one instance.
         */
        @Synchronized
        fun getInstance(): DaHuaUtils = instance ?: DaHuaUtils().also { instance = it }
    }
}
