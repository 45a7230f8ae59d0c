/*
 * Scans attached USB devices each time the service is started, logs each one, and for those whose
 * first interface has class 7 either logs that permission is held or asks the system for it. The
 * answer to a permission request comes back as a broadcast through a PendingIntent, and the
 * service cannot be bound.
 */
package com.zalsano.general.server

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.IBinder

import com.zalsano.general.utils.Logger.d

/**
 * 描述:usb 服务
 */
class UsbService : Service() {
    private lateinit var mUsbManager: UsbManager


    override fun onCreate() {
        super.onCreate()
        mUsbManager = getSystemService(Context.USB_SERVICE) as UsbManager
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        getDeviceList()
        // Keeps Service's default return value, which asks the system to restart the service if it
        // is killed.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun getDeviceList() {
        // The system answers the permission dialog by broadcasting an intent with this action.
        val pendingIntent: PendingIntent =
            PendingIntent.getBroadcast(applicationContext, 0, Intent("com.android.dianbo.ACTION_USB_PERMISSION"), 0)
        val deviceList = mUsbManager.deviceList
        var device: String?
        val deviceIterator = deviceList.iterator()
        // The device list is a map keyed by device name, so each key is used to look its device up
        // again.
        while (deviceIterator.hasNext()) {
            device = deviceIterator.next().key
            d("${device}, ${deviceList[device]}")

            //检查设备类 ,Usb 类型
            val usbInterface = deviceList[device]!!.getInterface(0)
            // Only the first interface of each device is checked; devices of any other class are
            // only logged.
            if (usbInterface.interfaceClass == 7) {
                //检查一个USB设备授权
                if (mUsbManager.hasPermission(deviceList[device])) {
                    // 已授权
                    d("有权限")
                } else {
                    d("无权限")
                    // 请求权限
                    mUsbManager.requestPermission(deviceList[device], pendingIntent);
                }
            }
        }
    }


}
