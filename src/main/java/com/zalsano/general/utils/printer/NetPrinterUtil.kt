/*
 * Sends raw print bytes to a network printer over one TCP socket. init opens the socket, stores
 * the callback and reports either init or failed. print writes the bytes, reports success, and
 * then closes the socket, so each print needs a fresh init. The callback is kept in a lateinit
 * field, so init must run before print.
 */
package com.zalsano.general.utils.printer

import com.zalsano.general.base.Single
import com.zalsano.general.utils.Logger
import java.io.IOException
import java.net.Socket

/**
 * @title 网口打印工具
 */
class NetPrinterUtil private constructor(val ip: String) {

    private var socket: Socket? = null
    private lateinit var mCallback: Callback

    /**
     * Socket's constructor connects at once and blocks the calling thread. An unknown host or a
     * refused or unreachable connection lands in the catch and triggers failed instead of init.
     */
    fun init(host: String, port: Int = 9100, callback: Callback) {
        mCallback = callback
        try {
            socket = Socket(host, port)
            // The five-second limit applies only to reads on this socket. It does not bound the
            // connect above or later writes.
            socket?.soTimeout = 5000
            mCallback.init()
            Logger.d("初始化成功")
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d("初始化失败，$e")
            mCallback.failed("请检查IP是否正确")
        }
    }

    /**
     * success is called only when sendCommand returns SEND_SUCCESS. The socket is then closed
     * whether or not the send worked.
     */
    fun print(bytes: ByteArray) {
        try {
            if (sendCommand(bytes) == "SEND_SUCCESS") mCallback.success()
            close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 功能：发送命令给打印机
     */
    private fun sendCommand(cmd: ByteArray): String {
        // Returns SEND_SUCCESS after a write, NOT_CONNECT when there is no connected socket, and
        // SEND_FAIL when the write throws IOException. The last two also pass a message to failed.
        var flag: String
        try {
            // isConnected stays true once a connection was made, even after close. On a closed
            // socket, getOutputStream throws and the IOException branch handles it.
            if (socket != null && socket?.isConnected == true && socket?.getOutputStream() != null) {
                socket?.getOutputStream()?.write(cmd)
                flag = "SEND_SUCCESS"
            } else {
                mCallback.failed("请检查连接是否正常")
                flag = "NOT_CONNECT"
            }
        } catch (ex: IOException) {
            mCallback.failed("请检查连接是否正常")
            ex.printStackTrace()
            flag = "SEND_FAIL"
        }
        return flag
    }


    @Throws(IOException::class)
    fun close() {
        socket?.close()
    }

    interface Callback {
        fun init()
        fun success()
        fun failed(msg: String)
    }

    /**
     * The constructor is private, so instances come only through this companion, which hands
     * Single the constructor and a lambda reading ip.
     */
    companion object : Single<NetPrinterUtil, String>(::NetPrinterUtil, { it.ip }) {

    }
}
