/*
 * Lets the user choose one of four electronic scale drivers, take a test reading, zero and tare
 * the scale, and save the choice. init restores the type spinner from the key-value store. The
 * spinner's selection listener sets currScaleType and creates the driver object for that type in
 * its own nullable field. The test, zero and tare buttons each turn the spinner position back into
 * a type id and call the matching driver, while DaHuaScale is reached through its shared instance
 * on every click. Saving stores the chosen id and the texts of two other spinners, and onDestroy
 * closes the USB driver.
 */
package com.zalsano.retail.view.dialog

import aclasdriver.AclasScaleUsb
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.blankj.utilcode.util.ToastUtils
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.enums.ScaleType
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogScaleWeightBinding
import com.zalsano.retail.utils.scale.DaHuaScale
import com.zalsano.retail.utils.scale.SunmiScale
import com.zalsano.retail.utils.scale.WintEcScale

class ScaleWeightDialog : BaseDialogFragment<DialogScaleWeightBinding>() {

    /**
     * Set only by the selection listener, and only when the position maps to one of the four ids;
     * the save handler reads it and expects it to be set.
     */
    private var currScaleType: ScaleType? = null
    private var sunmiScale: SunmiScale? = null
    /**
     * Replaced on each selection of its type; the previous instance is closed first, and onDestroy
     * closes the last one.
     */
    private var aclassScaler: AclasScaleUsb? = null
    private var wintEcScale: WintEcScale? = null

    override fun getViewBinding() = DialogScaleWeightBinding::class.java

    override fun width() = 400

    override fun init() {
        // Spinner positions are zero-based, scale type ids start at 1
        val type = mKv.decodeInt("electScaleType", 1)
        // A stored id of 3 selects position 2, and the default of 1 selects position 0.
        mViewBinding.scaleTypeSp.setSelection(type - 1)
    }

    override fun addListener() {
        // The same object is also the USB driver's listener: it is passed as this when that driver
        // is built, so weight and info callbacks arrive here.
        mViewBinding.scaleTypeSp.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener, AclasScaleUsb.AclasScaleUsbListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 1, for example, becomes id 2, which is then matched against each
                    // ScaleType id.
                    val typeId = position + 1
                    when (typeId) {
                        ScaleType.DAHUA.id -> {
                            currScaleType = ScaleType.DAHUA
                            mViewBinding.scaleTtsSp.setEnabled(true)
                            // Fills the second spinner with the string array; its selected text is
                            // later read by the test button and by save.
                            mViewBinding.scaleTtsSp.setAdapter(
                                ArrayAdapter(
                                    requireContext(),
                                    android.R.layout.simple_spinner_item,
                                    resources.getStringArray(R.array.tts)
                                )
                            )
                        }

                        ScaleType.DING_JIAN.id -> {
                            currScaleType = ScaleType.DING_JIAN
                            mViewBinding.scaleTtsSp.setEnabled(false)
                            // Closing the earlier instance before building a new one keeps a
                            // single USB driver open when this type is selected again.
                            aclassScaler?.AclasClose()
                            aclassScaler = AclasScaleUsb(requireContext(), this)
                            aclassScaler?.AclasScan()
                        }

                        ScaleType.SUNMI.id -> {
                            currScaleType = ScaleType.SUNMI
                            mViewBinding.scaleTtsSp.setEnabled(false)
                            // A new instance is made on every selection, and the empty lambda
                            // ignores the init callback.
                            sunmiScale = SunmiScale()
                            sunmiScale?.init(requireActivity()) { }
                        }

                        ScaleType.WINTEC.id -> {
                            // Any exception from getInstance, init or the port listing is only
                            // printed; currScaleType is already WINTEC by then, and the second
                            // spinner keeps its previous adapter.
                            try {
                                currScaleType = ScaleType.WINTEC
                                mViewBinding.scaleTtsSp.setEnabled(true)
                                wintEcScale = WintEcScale.getInstance()
                                wintEcScale?.init(requireActivity(), { }) { }
                                // For this type the second spinner holds the driver's serial port
                                // list, so its selection is a port name rather than an entry of
                                // the string array.
                                mViewBinding.scaleTtsSp.setAdapter(
                                    ArrayAdapter(
                                        requireContext(),
                                        android.R.layout.simple_spinner_item,
                                        wintEcScale!!.getSerPort()
                                    )
                                );
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        else -> activity?.let {
                            ToastUtil.showWarn(
                                it,
                                getString(R.string.select_electronic_scale)
                            )
                        }
                    }
                }

                override fun OnRcvWeight(
                    code: AclasScaleUsb.RTNCODE,
                    result: Float,
                    stable: Boolean,
                    info: String,
                    index: Int
                ) {
                    // Only a successful reading is shown to the user, but every callback is logged
                    // below.
                    if (code === AclasScaleUsb.RTNCODE.RTNCODE_GETDATESUCCESS) {
                        try {
                            // getString needs the fragment to be attached, so a callback that
                            // arrives after detach throws and is caught here.
                            ToastUtils.showShort(getString(R.string.get_widget, result.toString()))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    Logger.d("OnRcvWeight: $code, $result, $stable, $info, $index")
                }

                override fun OnReturnInfo(code: AclasScaleUsb.RTNCODE, info: String) {
                    if (code === AclasScaleUsb.RTNCODE.RTNCODE_DEVICENUM) {
                        if (info.toIntOrNull() != null) {
                            val num = info.toInt()
                        }
                    }
                    Logger.d("OnReturnInfo: $code, $info")
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        mViewBinding.scaleTestBtn.setOnClickListener {
            // Uses the spinner position rather than currScaleType, so the action follows the type
            // currently shown.
            val typeId = mViewBinding.scaleTypeSp.selectedItemPosition + 1
            when (typeId) {
                ScaleType.DAHUA.id -> {
                    // For this type the second spinner's selected item is an entry of the string
                    // array, passed to the shared instance before init.
                    val ttsPath = mViewBinding.scaleTtsSp.selectedItem.toString()
                    DaHuaScale.getInstance().setTts(ttsPath)
                    // A second argument of 0 marks a weight reading, which is shown as a short
                    // toast; any other value shows msg as a warning.
                    DaHuaScale.getInstance().init { msg, widgetType ->
                        if (widgetType == 0) {
                            ToastUtils.showShort(getString(R.string.get_widget, msg))
                        } else {
                            activity?.let {
                                ToastUtil.showWarn(
                                    it,
                                    msg
                                )
                            }
                        }
                    }
                    // A failure to open shows a connection warning instead of ending the click
                    // handler with an exception.
                    try {
                        DaHuaScale.getInstance().open()
                    } catch (e: Exception) {
                        activity?.let {
                            ToastUtil.showWarn(
                                it,
                                getString(R.string.scale_connection_failed)
                            )
                        }
                    }
                }

                ScaleType.DING_JIAN.id -> {
                    // Uses the driver built when this type was selected; if none exists, the ?.
                    // call skips it.
                    aclassScaler?.AclasOpen(0)
                }

                ScaleType.SUNMI.id -> {
                    // The weight is shown only when the flag is true; a false flag produces no
                    // message.
                    sunmiScale?.getSumMiWeight { weight, b ->
                        if (b) {
                            ToastUtils.showShort(getString(R.string.get_widget, weight))
                        }
                    }
                }

                ScaleType.WINTEC.id -> {
                    // Passes the selected serial port name to the reading call, which reports back
                    // through the callback.
                    val ttsPath = mViewBinding.scaleTtsSp.selectedItem.toString()
                    Logger.printer("operating","中科取重测试: $ttsPath")
                    wintEcScale?.getWidget(ttsPath) { weight, b ->
                        if (b) {
                            ToastUtils.showShort(getString(R.string.get_widget, weight))
                            Logger.printer("operating","中科, 重量：$weight")
                        }
                    }
                }

                else -> {
                    activity?.let {
                        ToastUtil.showWarn(
                            it,
                            getString(R.string.select_electronic_scale)
                        )
                    }
                }
            }
        }
        // Same position-to-id mapping as the test button; each branch forwards a zero command to
        // its driver.
        mViewBinding.zeroBtn.setOnClickListener {
            val typeId = mViewBinding.scaleTypeSp.selectedItemPosition + 1
            when (typeId) {
                ScaleType.DAHUA.id -> {
                    DaHuaScale.getInstance().sendZero()
                }

                ScaleType.DING_JIAN.id -> {
                    aclassScaler?.AclasZero()
                    // The fixed message is shown as soon as the call returns, independent of any
                    // reading from the scale.
                    ToastUtils.showShort("置零成功，当前重量0.00")
                }

                ScaleType.SUNMI.id -> {
                    sunmiScale?.sendZero()
                }

                ScaleType.WINTEC.id -> {
                    wintEcScale?.sendZero()
                }

                else -> {
                    activity?.let {
                        ToastUtil.showWarn(
                            it,
                            getString(R.string.select_electronic_scale)
                        )
                    }
                }
            }
        }
        // Mirrors the zero button but sends a tare command to the selected driver.
        mViewBinding.tareBtn.setOnClickListener {
            val typeId = mViewBinding.scaleTypeSp.selectedItemPosition + 1
            when (typeId) {
                ScaleType.DAHUA.id -> {
                    DaHuaScale.getInstance().sendTare()
                }

                ScaleType.DING_JIAN.id -> {
                    aclassScaler?.AclasTare()
                    ToastUtils.showShort("去皮成功，当前重量0.00")
                }
                ScaleType.SUNMI.id -> {
                    sunmiScale?.sendTare()
                }

                ScaleType.WINTEC.id -> {
                    wintEcScale?.sendTare()
                }

                else -> {
                    activity?.let {
                        ToastUtil.showWarn(
                            it,
                            getString(R.string.select_electronic_scale)
                        )
                    }
                }
            }
        }
        // The left button closes without saving; the right button stores the settings and then
        // closes.
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {

            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {
                val ttsPath = mViewBinding.scaleTtsSp.selectedItem.toString()
                val digits = mViewBinding.scaleDigitsSp.selectedItem.toString()
                // Stores the second spinner's text whatever it holds for the chosen type: a string
                // array entry or a serial port name.
                mKv.encode("TTS_PATH", ttsPath)
                mKv.encode("digits", digits)
                // Stored under the same key that init reads to restore the spinner position.
                mKv.encode("electScaleType", currScaleType!!.id)
                activity?.let {
                    ToastUtil.showSuccess(
                        it,
                        getString(R.string.save_scale_success)
                    )
                }
                dismiss()
            }
        })
    }

    override fun callback() {}

    /**
     * Only the USB driver is closed here, and it is closed before the superclass teardown runs.
     */
    override fun onDestroy() {
        aclassScaler?.AclasClose()
        aclassScaler = null
        super.onDestroy()
    }
}
