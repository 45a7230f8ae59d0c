/*
 * Wraps a USB scale driver as a process-wide singleton that reports readings through one callback.
 * init builds the driver with a listener and starts a scan; open and close then act on that driver
 * and do nothing until init has set it. Each successful reading reaches the callback as the
 * weight's string with code 0, while a failure during construction or scan sends a fixed message
 * with code 1.
 */
package com.zalsano.retail.utils.scale

import aclasdriver.AclasScaleUsb
import android.content.Context
import com.zalsano.general.utils.Logger

class AclasScale private constructor() {

    private var aclassScaler: AclasScaleUsb? = null

    private var widget: Float = 0f

    /**
     * 初始化USB秤，出错时以 code=1 回调错误信息
     */
    fun init(context: Context, callback: (String, Int)-> Unit) {
        try {
            aclassScaler = AclasScaleUsb(context, object : AclasScaleUsb.AclasScaleUsbListener {
                override fun OnRcvWeight(RtnCode: AclasScaleUsb.RTNCODE, g: Float, MaxLock: Boolean, hexstr: String, databytes: Int) {
                    // Only readings with the success return code are forwarded; all other return
                    // codes are dropped without notice.
                    if (RtnCode == AclasScaleUsb.RTNCODE.RTNCODE_GETDATESUCCESS) {
                        callback.invoke(g.toString(), 0)
                    }
                }

                override fun OnReturnInfo(RtnCode: AclasScaleUsb.RTNCODE, info: String) {
                    // 获取设备编号
                    if (RtnCode === AclasScaleUsb.RTNCODE.RTNCODE_DEVICENUM) {
                        var id = if (info.toIntOrNull() != null) {
                            info.toInt()
                        } else {
                            99
                        }
                    }
                    Logger.d("OnReturnInfo: $RtnCode, $info")
                }
            })
            aclassScaler?.AclasScan()
        } catch (e: Exception) {
            callback.invoke("秤连接错误", 1)
            e.printStackTrace()
        }
    }

    fun open() {
        aclassScaler?.AclasOpen(0)
    }

    fun close() {
        aclassScaler?.AclasClose()
    }

    companion object {
        @Volatile
        private var scale: AclasScale? = null

        @get:JvmName("instance") val instance get() = getInstance()

        /**
         * Double-checked locking: the volatile field lets the unlocked null check see a fully
         * built instance, and the lock stops two threads from each creating one.
         */
        fun getInstance(): AclasScale {
            if (scale == null) {
                synchronized(this) {
                    if (scale == null) {
                        scale = AclasScale()
                    }
                }
            }
            return scale!!
        }
    }
}
