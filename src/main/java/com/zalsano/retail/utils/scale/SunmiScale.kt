/*
 * Connects to a scale service through a manager and passes on the net weight in kilograms with a
 * stability flag. Unlike the other scale classes it is not a singleton. init must run first,
 * because every other method calls through the manager it sets and does nothing while that field
 * is null. Zero and tare show a success toast right after sending their request.
 */
package com.zalsano.retail.utils.scale

import android.content.Context
import android.os.RemoteException
import com.blankj.utilcode.util.ToastUtils
import com.zalsano.general.utils.BigDecimalUtil
import com.sunmi.scalelibrary.ScaleManager
import com.sunmi.scalelibrary.ScaleResult

class SunmiScale {

    // 声明ScaleManeger
    private var scaleManager: ScaleManager? = null

    fun init(context: Context, callback: (Boolean) -> Unit) {
        // 获取ScaleManeger
        scaleManager = ScaleManager.getInstance(context)
        // The callback receives true when the service connects and false when it disconnects.
        scaleManager?.connectService(object : ScaleManager.ScaleServiceConnection {
            override fun onServiceConnected() {
                // 服务连接成功
                callback.invoke(true)
            }

            override fun onServiceDisconnect() {
                // 服务连接断开
                callback.invoke(false)
            }
        })
    }


    fun getSumMiWeight(result: (String, Boolean)-> Unit) {

        scaleManager?.getData(object : ScaleResult() {
            override fun getResult(iNet: Int, iTare: Int, stable: Boolean) {
                //iNet: 单位：g（grams） Example： iNet= 1234  重量是  1.234kg
                result.invoke(BigDecimalUtil.div(iNet.toDouble(), 1000.00, 3).toString(), stable)
            }

            override fun getStatus(
                isLightWeight: Boolean,
                overLoad: Boolean,
                isClearZeroOut: Boolean,
                outOfRange: Boolean
            ) {
            }
        })
    }

    /**
     * Stops the delivery started by getSumMiWeight, then releases the manager through onDestroy.
     */
    fun cancelGetData(){
        scaleManager?.cancelGetData()
        scaleManager?.onDestroy()
    }
    @Throws(RemoteException::class)
    fun reStart(){
        scaleManager?.reqWeightOutput()
    }

    fun sendZero() {
        scaleManager?.zero()
        ToastUtils.showShort("置零成功，当前重量0.00")
    }

    fun sendTare() {
        scaleManager?.tare()
        ToastUtils.showShort("去皮成功，当前重量0.00")
    }
}
