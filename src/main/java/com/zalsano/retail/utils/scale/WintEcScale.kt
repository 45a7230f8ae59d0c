/*
 * Wraps a Wintec scale service as a process-wide singleton. init binds through WintEcManager and,
 * once connected, turns the returned binder into a ScaleService. getWidget then reopens the scale
 * and streams weights to a callback, while sendZero and sendTare send zero and tare commands.
 * close, getWidget, sendZero and sendTare do nothing until init has connected, since they go
 * through the nullable scaleService.
 */
package com.zalsano.retail.utils.scale

import android.content.Context
import cn.wintec.aidl.ScaleInstructionListener
import cn.wintec.aidl.ScaleListener
import cn.wintec.aidl.ScaleService
import cn.wintec.aidl.WintecManagerService
import com.blankj.utilcode.util.ToastUtils
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.retail.utils.WintEcManager

class WintEcScale private constructor() {

    private var wintService: WintecManagerService? = null
    private var scaleService: ScaleService? = null
    private var scaleManager: WintEcManager? = null

    companion object {
        @Volatile
        private var sharedScale: WintEcScale? = null

        /**
         * Delegates to getInstance; the JvmName lets Java callers use an instance() getter.
         */
        @get:JvmName("instance") val instance get() = getInstance()

        fun getInstance(): WintEcScale {
            // The volatile read skips the lock once set, and the second check inside the lock
            // stops two threads that both saw null from each creating an instance.
            if (sharedScale == null) {
                synchronized(this) {
                    if (sharedScale == null) {
                        sharedScale = WintEcScale()
                    }
                }
            }
            return sharedScale!!
        }
    }
    fun init(context: Context, connectCallback: () -> Unit, disconnectedCallback: () -> Unit) {
        scaleManager = WintEcManager.getInstance(context)
        scaleManager?.connectService({
            try {
                // If the binder conversion or connectCallback throws, the failure is reported
                // through disconnectedCallback.
                scaleService = ScaleService.Stub.asInterface(it.scaleService)
                connectCallback()
            } catch (e: Exception) {
                e.printStackTrace()
                disconnectedCallback()
            }
        },{ disconnectedCallback() })
    }

    fun getWidget(ttsPath: String, callback: (String, Boolean) -> Unit) {
        try {
            // Closing before opening lets a repeated call restart the session with the new
            // listener.
            scaleService?.SCL_Close()
            scaleService?.SCL_Open(ttsPath, object : ScaleListener.Stub(){
                override fun onWeightResult(result: Double, tare: Double, isStable: Boolean, state: Int, isOrigin: Boolean, isTare: Boolean) {
                    // Dividing by 1.0 leaves the value unchanged; only the scale argument 3 shapes
                    // the reported string.
                    val weight = BigDecimalUtil.div(result, 1.0, 3).toString()
                    callback(weight, isStable)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun close() {
        scaleService?.SCL_Close()
    }

    fun sendZero() {
        scaleService?.SCL_send_zero(object : ScaleInstructionListener.Stub(){
            override fun onResult(result: Int) {
                // The toast appears only for result code 0, whereas sendTare shows its toast for
                // any code.
                if (result == 0) ToastUtils.showShort("置零成功，当前重量0.00")

            }
        })
    }

    fun sendTare() {
        scaleService?.SCL_send_tare(object : ScaleInstructionListener.Stub(){
            override fun onResult(result: Int) {
                ToastUtils.showShort("去皮成功，当前重量0.00")
            }
        })
    }

    fun getSerPort(): Array<String> {
        // Six fixed serial device paths, returned without querying the device.
        return arrayOf("/dev/ttySAC0", "/dev/ttySAC1", "/dev/ttySAC2", "/dev/ttySAC3", "/dev/ttySAC4", "/dev/ttySAC5")
    }
}
