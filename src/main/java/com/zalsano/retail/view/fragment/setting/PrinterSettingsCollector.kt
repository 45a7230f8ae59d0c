package com.zalsano.retail.view.fragment.setting

import com.zalsano.general.model.UsbDeviceBean
import com.zalsano.retail.databinding.FragmentOrderLabelEditBinding
import com.zalsano.retail.model.OrderLabelBean

import kotlinx.coroutines.flow.FlowCollector

class PrinterSettingsCollector(val fragment: OrderLabelEditFragment) : FlowCollector<OrderLabelBean?> {
    override suspend fun emit(label: OrderLabelBean?) {
        // A null emission leaves all three spinners as they are; printerType and range are used
        // directly as positions.
        label?.apply {
            (fragment.mViewBinding as FragmentOrderLabelEditBinding).printDeviceTypeSp.setSelection(
                this.printerType
            )
            // select the device whose USB id matches the saved printer
            fragment.printDeviceAdapter.mData.forEachIndexed { index, any ->
                any as UsbDeviceBean
                // Each match reselects, so duplicate ids end on the last; no match keeps the
                // current device.
                if (any.usbDevice.productId == this.printer) {
                    (fragment.mViewBinding as FragmentOrderLabelEditBinding).printDeviceSp.setSelection(
                        index
                    )
                }
            }
            (fragment.mViewBinding as FragmentOrderLabelEditBinding).rangeSp.setSelection(label.range)
        }
    }
}
