/*
 * Settings menu screen: each button opens another settings screen through a navigation action, a
 * dialog fragment or a separate activity. init only logs the device model, and addListener sets up
 * every click handler. The label button first shows a centered two-item list, and the chosen
 * position decides which label screen opens. Each dialog is created new on every click and shown
 * on childFragmentManager, so it belongs to this fragment.
 */
package com.zalsano.retail.view.fragment

import android.content.Intent

import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.DeviceUtils
import com.lxj.xpopup.XPopup
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.utils.Logger
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentSettingMainBinding
import com.zalsano.retail.view.BarScaleActivity
import com.zalsano.retail.view.dialog.AboutDialog
import com.zalsano.retail.view.dialog.ReminderDialog
import com.zalsano.retail.view.dialog.ScaleWeightDialog
import com.zalsano.retail.view.dialog.SystemDialog

/**
 * 功能设置
 */
class SettingMainFragment : BaseFragment<FragmentSettingMainBinding>() {

    override fun getViewBinding(): Class<FragmentSettingMainBinding> =
        FragmentSettingMainBinding::class.java

    override fun init() {
        // Writes the device model string to the debug log once, when the screen is set up.
        Logger.d(DeviceUtils.getModel())
    }

    override fun addListener() {
        mViewBinding.receiptBtn.setOnClickListener {
            findNavController().navigate(R.id.receiptSettingAction)
        }
        mViewBinding.weightScaleBtn.setOnClickListener {
            // The tag string lets the child fragment manager find this dialog instance later.
            ScaleWeightDialog().show(childFragmentManager, "通讯秤")
        }
        mViewBinding.labelBtn.setOnClickListener {
            // The popup is capped at 400 wide, and the list index passed to the callback follows
            // the array order below.
            XPopup.Builder(requireContext())
                .maxWidth(400)
                .asCenterList(
                    "请选择",
                    arrayOf(
                        "商品标签",
                        "订单标签"
                    )
                ) { position, _ ->
                    when (position) {
                        // Tapping the first entry, product labels, opens the label settings
                        // destination.
                        0 -> {
                            findNavController().navigate(R.id.labelSettingAction)
                        }

                        // Tapping the second entry, order labels, opens the order label editor.
                        1 -> {
                            findNavController().navigate(R.id.orderLabelEditAction)
                        }

                        else -> {}
                    }
                }
                .show()
        }

        mViewBinding.barScaleBtn.setOnClickListener {
            // The bar scale screen starts as its own activity instead of going through the
            // navigation graph.
            startActivity(Intent(context, BarScaleActivity::class.java))
        }

        mViewBinding.systemBtn.setOnClickListener {
            SystemDialog().show(childFragmentManager, "系统设置")
        }

        mViewBinding.orderReminderBtn.setOnClickListener {
            ReminderDialog().show(childFragmentManager, "提醒")
        }
        mViewBinding.aboutBtn.setOnClickListener {
            AboutDialog().show(childFragmentManager, "关于")
        }
    }

    /**
     * Has no body, so this hook does nothing on this screen.
     */
    override fun callback() {
    }

}
