/*
 * Lets the user edit receipt printing settings while a sample receipt on screen mirrors them. USB
 * devices are listed once, and those whose first interface has the printer class fill a spinner.
 * Switches, counters and remark editors update the preview as they change. save reads every
 * control into a ReceiptBean for SettingViewModel.saveReceipt, and the receiptData observer writes
 * a loaded bean back into the same controls. The value mappings in save and callback must
 * therefore stay in step: type is the spinner position, and width 0 means the 58 mm button.
 */
package com.zalsano.retail.view.fragment.setting

import android.content.Context
import android.hardware.usb.UsbConstants.USB_CLASS_PRINTER
import android.hardware.usb.UsbManager
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.base.SpinnerBaseAdapter
import com.zalsano.general.model.ReceiptBean
import com.zalsano.general.model.UsbDeviceBean
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentReceiptBinding
import com.zalsano.retail.viewmodel.SettingViewModel

class ReceiptFragment : BaseFragment<FragmentReceiptBinding>() {

    private val settingViewModel: SettingViewModel by viewModels()

    /**
     * Read by goodsInfoAdapter's convert only when rows are bound, so the switch listeners call
     * notifyDataSetChanged after changing these flags.
     */
    private var showGoodsNo: Boolean = false
    private var showOriPrice: Boolean = false
    /**
     * Holds only dummy items that give the preview its sample goods rows.
     */
    private var goodsInfoList = arrayListOf<Any>()
    private lateinit var goodsInfoAdapter: BaseQuickAdapter<Any, BaseViewHolder>
    /**
     * Filled by getPrintDevice and handed to printDeviceAdapter as its data.
     */
    private val printerList by lazy { arrayListOf<UsbDeviceBean>() }

    private lateinit var printDeviceAdapter: SpinnerBaseAdapter<UsbDeviceBean>

    override fun getViewBinding(): Class<FragmentReceiptBinding> {
        return FragmentReceiptBinding::class.java
    }

    override fun init() {
        // Requests the stored settings, which come back through receiptData, observed in callback.
        settingViewModel.getReceipt()
        // Two empty objects give the preview two sample goods rows. Their contents are never read,
        // because convert only toggles column visibility.
        goodsInfoList.add(Any())
        goodsInfoList.add(Any())
        goodsInfoAdapter =
            object : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_receipt, goodsInfoList) {
                override fun convert(holder: BaseViewHolder, item: Any) {
                    holder.setVisible(R.id.oriPriceTv, showOriPrice)
                        .setVisible(R.id.goodsNoTv, showGoodsNo)
                }
            }
        mViewBinding.goodsLayoutRv.adapter = goodsInfoAdapter

        printDeviceAdapter =
            object : SpinnerBaseAdapter<UsbDeviceBean>(requireContext(), R.layout.item_spinner) {
                override fun convert(
                    viewHolder: ViewHolder,
                    item: UsbDeviceBean
                ) {
                    (viewHolder.getView(R.id.text) as TextView).gravity = Gravity.CENTER
                    // productName can be null, so the numeric product ID is shown instead, for
                    // example "1234" for a device without a name.
                    viewHolder.setText(
                        R.id.text,
                        item.usbDevice.productName ?: item.usbDevice.productId.toString()
                    )
                }
            }


        // The adapter must be attached here, before getPrintDevice fills it with devices.
        mViewBinding.printDeviceSp.adapter = printDeviceAdapter
        getPrintDevice()
    }


    private fun getPrintDevice() {
        //UsbManager管理USB设备，如枚举设备等（与设备建立通信需要该类）
        val usbManager = requireContext().getSystemService(Context.USB_SERVICE) as UsbManager
        //获得USB设备列表
        val deviceList = usbManager.deviceList
        // Each attached device is logged and checked. The result of map is not used, and only the
        // additions to printerList matter.
        deviceList.entries.map {
            Logger.d("device: ${it.key}, ----${it.value}---${it.value.deviceName}---${it.value.productName}")
            //如果接口类为USB_CLASS_PRINTER（打印机类）
            if (it.value.getInterface(0).interfaceClass == USB_CLASS_PRINTER) {
                // The deviceList map key travels with the device into the bean. Its keyName is
                // what save stores as the chosen printer and what callback matches against.
                printerList.add(UsbDeviceBean(it.key, it.value))
            }
        }
        printDeviceAdapter.setNewData(printerList)
    }

    override fun addListener() {
        mViewBinding.printDeviceTypeSp.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // These positions are the same codes that save stores as type: 1 shows the USB
                // printer group, 2 shows the network group, and any other position hides both.
                // save and the test button also treat position 1 as USB.
                when (position) {
                    1 -> {
                        mViewBinding.usbPrinterGroup.visibility = View.VISIBLE
                        mViewBinding.netPrinterGroup.visibility = View.GONE
                    }

                    2 -> {
                        mViewBinding.netPrinterGroup.visibility = View.VISIBLE
                        mViewBinding.usbPrinterGroup.visibility = View.GONE
                    }

                    else -> {
                        mViewBinding.usbPrinterGroup.visibility = View.GONE
                        mViewBinding.netPrinterGroup.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        mViewBinding.guideSwitch.setOnCheckedChangeListener { buttonView, isChecked ->

        }
        mViewBinding.memberInfoSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            mViewBinding.memberPayLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        mViewBinding.oriPriceSwitch.setOnCheckedChangeListener { _, isChecked ->
            showOriPrice = isChecked
            // Rebinds the sample rows so that convert reapplies the new showOriPrice value.
            goodsInfoAdapter.notifyDataSetChanged()
        }
        mViewBinding.goodsNoSwitch.setOnCheckedChangeListener { _, isChecked ->
            showGoodsNo = isChecked
            goodsInfoAdapter.notifyDataSetChanged()
        }

        mViewBinding.barCodeSwitch.setOnCheckedChangeListener { _, isChecked ->
            mViewBinding.orderBarCodeLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        mViewBinding.orderNumSwitch.setOnCheckedChangeListener { _, isChecked ->
            mViewBinding.orderNoNumTv.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // The preview remark changes only when Done is pressed. Returning false leaves the event
        // unconsumed, so the keyboard's default Done handling still runs.
        mViewBinding.remark1Et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val text = mViewBinding.remark1Et.text.toString()
                mViewBinding.remark1Tv.text = text
            }
            false
        }
        mViewBinding.remark2Et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val text = mViewBinding.remark2Et.text.toString()
                mViewBinding.remark2Tv.text = text
            }
            false
        }
        mViewBinding.remark3Et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val text = mViewBinding.remark3Et.text.toString()
                mViewBinding.remark3Tv.text = text
            }
            false
        }
        mViewBinding.saveBtn.setOnClickListener { save() }

        mViewBinding.saveAndTestBtn.setOnClickListener {
            save()
            // save has already shown a toast and returned without saving when USB is chosen and no
            // printer is listed. This check skips the test print in that same case.
            if (mViewBinding.printDeviceTypeSp.selectedItemPosition == 1 && printDeviceAdapter.mData.isEmpty()) {
                return@setOnClickListener
            }
            printTest()
        }
        mViewBinding.backBtn.setOnClickListener { findNavController().navigateUp() }

        mViewBinding.plusLinesBtn.setOnClickListener {
            // The counter text is the only copy of this value. save and callback read it and write
            // it as text.
            val lines = mViewBinding.blankLinesTv.text.toString().toInt()
            mViewBinding.blankLinesTv.text = (lines + 1).toString()
        }
        mViewBinding.reduceLinesBtn.setOnClickListener {
            val lines = mViewBinding.blankLinesTv.text.toString().toInt()
            // Blank lines stop at 0: a press at 1 gives 0, and a press at 0 does nothing.
            if (lines < 1) return@setOnClickListener
            mViewBinding.blankLinesTv.text = (lines - 1).toString()
        }

        mViewBinding.plusCopiesBtn.setOnClickListener {
            val copies = mViewBinding.copiesTv.text.toString().toInt()
            mViewBinding.copiesTv.text = (copies + 1).toString()
        }
        mViewBinding.reduceCopiesBtn.setOnClickListener {
            val copies = mViewBinding.copiesTv.text.toString().toInt()
            // Copies stop at 1: a press at 2 gives 1, and a press at 1 does nothing.
            if (copies < 2) return@setOnClickListener
            mViewBinding.copiesTv.text = (copies - 1).toString()
        }
    }

    private fun save() {
        // Width is stored as a code, 0 when the 58 mm button is checked and 1 otherwise. callback
        // maps 0 back to width58Rb and any other value to width80Rb.
        val width =
            if (mViewBinding.receiptSpecRg.checkedRadioButtonId == R.id.width58Rb) 0 else 1
        // The spinner position is stored as the device type code, as listed in onItemSelected.
        val type = mViewBinding.printDeviceTypeSp.selectedItemPosition
        val printerIp = mViewBinding.printerIpEt.text.toString().trim()
        val copies = mViewBinding.copiesTv.text.toString().toInt()
        val lines = mViewBinding.blankLinesTv.text.toString().toInt()
        val showGoodsNo = mViewBinding.goodsNoSwitch.isChecked
        val showOriPrice = mViewBinding.oriPriceSwitch.isChecked
        val showMember = mViewBinding.memberInfoSwitch.isChecked
        val showGuide = mViewBinding.guideSwitch.isChecked
        val showBarcode = mViewBinding.barCodeSwitch.isChecked
        val showOrderNo = mViewBinding.orderNumSwitch.isChecked
        val remark1 = mViewBinding.remark1Et.text.toString()
        val remark2 = mViewBinding.remark2Et.text.toString()
        val remark3 = mViewBinding.remark3Et.text.toString()

        val receiptBean = ReceiptBean(
            type = type,
            width = width,
            ip = printerIp,
            copies = copies,
            lines = lines,
            isPrintGoodsNo = showGoodsNo,
            isPrintOriPrice = showOriPrice,
            isPrintOrderCode = showBarcode,
            isPrintMemberInfo = showMember,
            isPrintGuide = showGuide,
            isPrintNum = showOrderNo,
            remark1 = remark1,
            remark2 = remark2,
            remark3 = remark3,
        )

        // A printer is set only for the USB type. For any other type, printer keeps whatever value
        // ReceiptBean gives it by default.
        if (mViewBinding.printDeviceTypeSp.selectedItemPosition == 1) {
            val selectedItemPosition = mViewBinding.printDeviceSp.selectedItemPosition
            if (printDeviceAdapter.mData.isEmpty()) {
                ToastUtil.showError(requireActivity(), "请选择打印机")
                return
            }
            // The spinner position indexes mData directly, so the spinner and adapter must list
            // devices in the same order.
            val printer = printDeviceAdapter.mData[selectedItemPosition].keyName
            receiptBean.printer = printer
        }

        settingViewModel.saveReceipt(receiptBean)
    }

    private fun printTest() {
        // Asks the view model to print a test receipt. The button handler calls this right after
        // save.
        settingViewModel.receiptPrint()
    }

    override fun callback() {
        settingViewModel.receiptData.observe(this) {
            // A null value is ignored, and the controls keep what they show.
            it ?: return@observe
            // setSelection also reaches onItemSelected, so the USB or network group appears just
            // as if the user had chosen it.
            mViewBinding.printDeviceTypeSp.setSelection(it.type)
            // The saved printer is matched only against devices already in the adapter. If none
            // matches, indexOfFirst returns -1 and the spinner selection stays unchanged.
            val printerIndex = printDeviceAdapter.mData.indexOfFirst { bean -> bean.keyName == it.printer }
            if (printerIndex >= 0) mViewBinding.printDeviceSp.setSelection(printerIndex)
            mViewBinding.receiptSpecRg.check(if (it.width == 0) R.id.width58Rb else R.id.width80Rb)
            mViewBinding.printerIpEt.setText(it.ip)
            mViewBinding.copiesTv.text = it.copies.toString()
            mViewBinding.blankLinesTv.text = it.lines.toString()
            // Setting isChecked runs the listeners from addListener, so the preview columns and
            // layouts follow the loaded values.
            mViewBinding.goodsNoSwitch.isChecked = it.isPrintGoodsNo
            mViewBinding.oriPriceSwitch.isChecked = it.isPrintOriPrice
            mViewBinding.memberInfoSwitch.isChecked = it.isPrintMemberInfo
            mViewBinding.orderNumSwitch.isChecked = it.isPrintNum
            mViewBinding.guideSwitch.isChecked = it.isPrintGuide
            mViewBinding.barCodeSwitch.isChecked = it.isPrintOrderCode
            mViewBinding.remark1Et.setText(it.remark1)
            mViewBinding.remark2Et.setText(it.remark2)
            mViewBinding.remark3Et.setText(it.remark3)
            // setText does not trigger the Done handler, so the preview remarks are copied here
            // directly.
            mViewBinding.remark1Tv.text = it.remark1
            mViewBinding.remark2Tv.text = it.remark2
            mViewBinding.remark3Tv.text = it.remark3
        }
    }


}
