package com.zalsano.general.model

import android.hardware.usb.UsbDevice

/**
 * usb打印设备
 */
data class UsbDeviceBean(val keyName: String, val usbDevice: UsbDevice, var select:Boolean = false)
