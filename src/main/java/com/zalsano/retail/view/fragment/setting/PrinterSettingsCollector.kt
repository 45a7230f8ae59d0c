/*
 * Restores saved printer settings into the fragment's spinners: printer type, matching USB device
 * and range. A null value leaves every spinner unchanged.
 */
package com.zalsano.retail.view.fragment.setting

import com.zalsano.retail.model.OrderLabelBean

import kotlinx.coroutines.flow.FlowCollector

class PrinterSettingsCollector(val fragment: OrderLabelEditFragment) : FlowCollector<OrderLabelBean?> {
    override suspend fun emit(label: OrderLabelBean?) {
        label?.apply {
            fragment.mViewBinding.printDeviceTypeSp.setSelection(
                this.printerType
            )
            // select the device whose USB id matches the saved printer
            fragment.printDeviceAdapter.mData.forEachIndexed { index, device ->
                if (device.usbDevice.productId == this.printer) {
                    // Every match is applied, so with duplicate product ids the last one stays
                    // selected; no match keeps the current selection.
                    fragment.mViewBinding.printDeviceSp.setSelection(
                        index
                    )
                }
            }
            fragment.mViewBinding.rangeSp.setSelection(label.range)
        }
    }
}
