/*
 * Each call returns a new, empty list of USB devices.
 */
package com.zalsano.retail.view.fragment.setting

import com.zalsano.general.model.UsbDeviceBean

private val OrderLabelPrinterListProvider = { arrayListOf<UsbDeviceBean>() }
