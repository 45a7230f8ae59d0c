/*
 * Finds USB printers through UsbManager, gets permission, claims a bulk OUT endpoint and sends raw
 * bytes to it. init registers a permission receiver once on the application context. For each
 * attached printer-class device, init then either connects at once or asks the user for
 * permission, and the receiver connects when permission is granted. open picks a device by key
 * name, or else the first permitted printer, and opens the UsbDeviceConnection that connectDevice
 * and print use. Connection and endpoint are shared fields, so the device connected last decides
 * where print sends.
 */
package com.zalsano.general.utils.printer

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbManager
import android.os.Parcelable
import com.blankj.utilcode.util.ToastUtils
import com.zalsano.general.base.Single
import com.zalsano.general.utils.Logger

/**
 * @title usb打印工具
 */
class USBPrintUtil private constructor(val context: Context) {

    private lateinit var mUsbManager: UsbManager
    /**
     * Assigned only in open. connectDevice claims interfaces through it and print transfers
     * through it.
     */
    private var mDeviceConn: UsbDeviceConnection? = null
    /**
     * Holds the last bulk OUT endpoint found by connectDevice; each later call overwrites it.
     */
    private var mEndpoint: UsbEndpoint? = null
    /**
     * Keeps the receiver from being registered twice when init runs again on the same instance.
     */
    private var mReceiverRegistered = false

    fun init() {

        mUsbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        //授权监听回调
        val mPermissionIntent =
            PendingIntent.getBroadcast(
                context.applicationContext,
                0,
                Intent(ACTION_USB_PERMISSION),
                0
            )
        val filter = IntentFilter(ACTION_USB_PERMISSION)
        if (!mReceiverRegistered) {
            context.applicationContext.registerReceiver(mUsbPermissionActionReceiver, filter)
            mReceiverRegistered = true
        }

        //链接多个USB打印机
        val mDeviceMap: HashMap<String, UsbDevice> = mUsbManager.deviceList
        mDeviceMap.forEach { (key, value) ->
            Logger.d("$key, $value")
            // A device counts as a printer only when its interface 0 has USB_CLASS_PRINTER; its
            // other interfaces are not checked.
            if (value.getInterface(0).interfaceClass == UsbConstants.USB_CLASS_PRINTER) {
                if (mUsbManager.hasPermission(value)) {
                    //有权限，直接开启
                    Logger.d("有权限")
                    connectDevice(value)
                } else {
                    Logger.d("无权限")
                    // 没权限询问用户是否授予权限
                    mUsbManager.requestPermission(value, mPermissionIntent)
                }
            }

        }
    }

    /**
     * 打开指定USB打印机(非多个usb打印机无需调用)
     */
    fun open(keyName: String?): Boolean {
        // The manager is fetched again here, so open works even if init was never called.
        mUsbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        if (!keyName.isNullOrEmpty()) {
            // deviceList is keyed by device name. A missing or unpermitted device falls through to
            // the automatic choice below.
            val device = mUsbManager.deviceList[keyName]
            if (device != null && mUsbManager.hasPermission(device)) {
                mDeviceConn = mUsbManager.openDevice(device)
                connectDevice(device)
                return true
            }
        }
        // Candidates are printer-class devices that already have permission; devices still waiting
        // for the user's answer are skipped.
        val availableDevices = mUsbManager.deviceList.filterValues { usbDevice ->
            usbDevice.getInterface(0).interfaceClass == UsbConstants.USB_CLASS_PRINTER && mUsbManager.hasPermission(
                usbDevice
            )
        }
        availableDevices.forEach {
            // The lambda returns from open itself on the first entry. Only whichever device the
            // map yields first is opened.
            it.takeIf {
                mDeviceConn = mUsbManager.openDevice(it.value)
                connectDevice(it.value)
                return true
            }
        }
        // Reached only when no matching device could be opened.
        return false
    }

    /**
     * Walks every endpoint of every interface. For each bulk OUT endpoint it stores the endpoint
     * and claims that interface with force set to true. While mDeviceConn is null, the claim is
     * skipped and only mEndpoint changes.
     */
    private fun connectDevice(value: UsbDevice) {
        //开启usb打印
        for (i in 0 until value.interfaceCount) {
            val usbInterface = value.getInterface(i)
            for (j in 0 until usbInterface.endpointCount) {
                val ep = usbInterface.getEndpoint(j)
                if (ep.type == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    //输出
                    if (ep.direction == UsbConstants.USB_DIR_OUT) {
                        mEndpoint = ep
                        mDeviceConn?.claimInterface(usbInterface, true)
                    }
                    //输入
                    else if (ep.direction == UsbConstants.USB_DIR_IN) {
                    }
                }
            }
        }
    }

    fun print(bytes: ByteArray) {
        // One bulk transfer sends the whole array, and a timeout of 0 waits without limit. Nothing
        // is sent while mDeviceConn is null.
        mDeviceConn?.bulkTransfer(mEndpoint, bytes, bytes.size, 0)
    }


    /**授权监听可以到初始化的时候调用*/
    private val mUsbPermissionActionReceiver = object : BroadcastReceiver() {
        // Handles the system's answer to requestPermission. A grant scans the device's endpoints
        // through connectDevice; a denial shows a toast naming the device.
        override fun onReceive(context: Context?, intent: Intent) {
            if (ACTION_USB_PERMISSION == intent.action) {
                val device =
                    intent.getParcelableExtra<Parcelable>(UsbManager.EXTRA_DEVICE) as UsbDevice
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    connectDevice(device)
                } else {
                    ToastUtils.showShort("Permission denied for device$device")
                }
            }
        }
    }

    companion object : Single<USBPrintUtil, Context>(::USBPrintUtil, { it.context }) {
        // Shared by the PendingIntent and the IntentFilter in init; both must use the same action
        // for the permission answer to reach the receiver.
        private const val ACTION_USB_PERMISSION = "com.android.dianbo.ACTION_USB_PERMISSION"
    }
}
