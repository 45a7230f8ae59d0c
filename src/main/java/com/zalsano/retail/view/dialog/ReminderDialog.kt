/*
 * Shows four reminder switches in a 400-wide dialog and fills each one from mKv with its own
 * default. The right button passes the switch states to SettingViewModel and then closes the
 * dialog. The left button closes it without saving.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogReminderBinding
import com.zalsano.retail.viewmodel.SettingViewModel

class ReminderDialog : BaseDialogFragment<DialogReminderBinding>() {

    /**
     * Obtained with viewModels, so it is scoped to this dialog and not shared with the host
     * screen.
     */
    private val settingViewModel by viewModels<SettingViewModel>()

    override fun width(): Int {
        return 400
    }

    override fun getViewBinding(): Class<DialogReminderBinding> {
        return DialogReminderBinding::class.java
    }

    override fun init() {
        mViewBinding.apply {
            // A default applies only when the key has no stored value, so the shop and
            // online-print switches start on and the other two start off.
            shopReminderSw.isChecked = mKv.decodeBool("shopReminder", true)
            onlinePrintSw.isChecked = mKv.decodeBool("ONLINE_ORDER_PRINT", true)
            networkErrSw.isChecked = mKv.decodeBool("network_err_reminder", false)
            enterPwdSw.isChecked = mKv.decodeBool("enter_pwd_reminder", false)
        }
    }

    override fun addListener() {
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener{
            override fun leftClick() {
                dismiss()
            }

            // Saving comes before dismiss, so the switches are read while the binding is still
            // live.
            override fun rightClick() {
                save()
                dismiss()
            }
        })
    }

    private fun save(){
        mViewBinding.apply {
            val isShopReminder = shopReminderSw.isChecked
            val isOnlinePrint = onlinePrintSw.isChecked
            val isEnterPwdReminder = enterPwdSw.isChecked
            val isNetworkErrReminder = networkErrSw.isChecked
            // Arguments follow saveReminder's order, with the password reminder before the
            // network-error one, unlike the order used in init.
            settingViewModel.saveReminder(isShopReminder, isOnlinePrint, isEnterPwdReminder, isNetworkErrReminder)

        }
    }

    override fun callback() {

    }
}
