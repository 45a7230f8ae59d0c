/*
 * Shows a dialog of system settings switches and a settle-UI radio group, backed by
 * SettingViewModel. init asks the view model to load the config, and callback observes
 * systemConfig and copies its positional entries into the views. The right button reads the views
 * back in save, hands them to setSystemConfig, then dismisses. The left button dismisses without
 * saving.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogSystemSettingBinding
import com.zalsano.retail.viewmodel.SettingViewModel

class SystemDialog : BaseDialogFragment<DialogSystemSettingBinding>() {

    private val settingViewModel: SettingViewModel by viewModels()

    override fun init() {
        settingViewModel.loadSystemConfig()
    }

    override fun addListener() {
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {
                // save reads the current switch and radio states, so it runs before dismiss.
                save()
                dismiss()
            }

        })
    }

    private fun save() {
        val isSaleMergeGoods = mViewBinding.saleMergeGoodsSw.isChecked
        val isOrderNet = mViewBinding.orderNetSw.isChecked
        val isIdentifyPayCode = mViewBinding.identifyPayCodeSw.isChecked
        val isMoreThanRetailPrice = mViewBinding.moreThanRetailPriceSw.isChecked
        val isQuickWidget = mViewBinding.quickWidgetSw.isChecked
        val isOrderLabellingPrint = mViewBinding.orderLabellingPrintSw.isChecked
        // Maps the checked radio to 1 or 2; when no button is checked (or any other id), it falls
        // back to 1, the same as hasGoodsRb.
        val settleUIType = when (mViewBinding.settleUIRg.checkedRadioButtonId) {
            R.id.hasGoodsRb -> 1
            R.id.noGoodsRb -> 2
            else -> 1
        }
        // Argument order differs from the list order read in callback: here the labelling-print
        // flag comes before settleUIType.
        settingViewModel.setSystemConfig(isSaleMergeGoods, isOrderNet, isIdentifyPayCode, isMoreThanRetailPrice, isQuickWidget, isOrderLabellingPrint, settleUIType)
    }

    override fun callback() {
        // Entries 0–4 and 6 are cast to Boolean, which throws if one is not, and entry 5 selects
        // the radio button, with any value other than 1 or 2 checking hasGoodsRb.
        settingViewModel.systemConfig.observe(this) {
            mViewBinding.saleMergeGoodsSw.isChecked = it[0] as Boolean
            mViewBinding.orderNetSw.isChecked = it[1] as Boolean
            mViewBinding.identifyPayCodeSw.isChecked = it[2] as Boolean
            mViewBinding.moreThanRetailPriceSw.isChecked = it[3] as Boolean
            mViewBinding.quickWidgetSw.isChecked = it[4] as Boolean
            mViewBinding.settleUIRg.check(when (it[5]) {
                1 -> R.id.hasGoodsRb
                2 -> R.id.noGoodsRb
                else -> R.id.hasGoodsRb
            })
            mViewBinding.orderLabellingPrintSw.isChecked = it[6] as Boolean
        }
    }

    override fun getViewBinding(): Class<DialogSystemSettingBinding> {
        return DialogSystemSettingBinding::class.java
    }

    override fun width(): Int {
        return 400
    }

}
