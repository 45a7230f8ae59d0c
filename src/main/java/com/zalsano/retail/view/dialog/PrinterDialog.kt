/*
 * Lists attached USB devices whose first interface reports the printer class and lets the user
 * choose one as the label printer. init scans the UsbManager device list into printerList and
 * binds it to a quick adapter. Item clicks move the selection to the clicked bean. The left button
 * then either saves the chosen device's productId under "labelDevice" in mKv, passes the UsbDevice
 * to choseCallback and closes, or clears that key and shows a warning.
 */
package com.zalsano.retail.view.dialog

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.UsbDeviceBean
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogPrinterBinding

class PrinterDialog(private val choseCallback: (UsbDevice) -> Unit) :
    BaseDialogFragment<DialogPrinterBinding>() {

    override fun width(): Int = 500

    /**
     * Backing data handed to the adapter's constructor. It is filled once during init.
     */
    private val printerList = arrayListOf<UsbDeviceBean>()
    private lateinit var printerAdapter: BaseQuickAdapter<UsbDeviceBean, BaseViewHolder>

    override fun getViewBinding(): Class<DialogPrinterBinding> = DialogPrinterBinding::class.java

    override fun init() {
        val usbManager = requireContext().getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList = usbManager.deviceList
        for (device in deviceList.entries) {
            Logger.d("device: " + device.key + ", ----" + device.value + "---" + device.value.deviceName + "---" + device.value.productName)
            // USB interface class 7 is the printer class
            if (device.value.getInterface(0).interfaceClass == 7) {
                printerList.add(UsbDeviceBean(device.key, device.value))
            }
        }
        printerAdapter = object :
            BaseQuickAdapter<UsbDeviceBean, BaseViewHolder>(R.layout.item_printer, printerList) {
            override fun convert(holder: BaseViewHolder, item: UsbDeviceBean) {
                // When productName is null, the numeric productId is shown instead, for example
                // 1234 becomes "1234".
                holder.setText(
                    R.id.printerTv,
                    (item.usbDevice.productName
                        ?: item.usbDevice.productId).toString()
                )
                // The bean's select flag drives the row's selected state.
                holder.itemView.isSelected = item.select
            }
        }
        mViewBinding.printerRv.adapter = printerAdapter
    }

    override fun addListener() {
        printerAdapter.setOnItemClickListener { _, _, position ->
            val usbDeviceBean = printerAdapter.getItem(position)
            // The clicked bean is marked selected and every other bean is cleared, so the
            // selection moves rather than accumulates.
            printerAdapter.data.forEach { bean ->
                bean.select = usbDeviceBean == bean
            }
            // A full refresh redraws both the previously selected row and the newly selected one.
            printerAdapter.notifyDataSetChanged()
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // If more than one bean is flagged, the first in list order is the one that is
                // used.
                val usb = printerAdapter.data.filter { it.select }
                if (usb.isNotEmpty()) {
                    mKv.encode("labelDevice", usb[0].usbDevice.productId)
                    choseCallback(usb[0].usbDevice)
                    dismiss()
                } else {
                    // Removing the saved key keeps a stale printer from remaining stored when the
                    // user confirms with no selection.
                    mKv.remove("labelDevice")
                    activity?.let { act ->
                        ToastUtil.showWarn(act,"请选择打印机")
                    }
                }
            }

            override fun rightClick() {
                dismiss()
            }
        })
    }

    override fun callback() {

    }

}
