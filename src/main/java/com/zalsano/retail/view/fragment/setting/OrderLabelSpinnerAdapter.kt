/*
 * Spinner adapter that shows each USB device as one centred text row, labelled by the device's
 * product name.
 */
package com.zalsano.retail.view.fragment.setting

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.zalsano.general.base.SpinnerBaseAdapter
import com.zalsano.general.model.UsbDeviceBean
import com.zalsano.retail.R

class OrderLabelSpinnerAdapter(context: Context) :
    SpinnerBaseAdapter<UsbDeviceBean>(context, R.layout.item_spinner) {

    override fun convert(viewHolder: ViewHolder, item: UsbDeviceBean) {
        (viewHolder.getView<TextView>(R.id.text)).gravity =

            Gravity.CENTER
        // The product name can be null. In that case the numeric product id is shown as text, so
        // the row is never blank.
        val productName = item.usbDevice.productName
        viewHolder.setText(
            R.id.text,
            productName ?: item.usbDevice.productId.toString()
        )
    }

}
