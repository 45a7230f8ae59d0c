/*
 * Confirmation dialog fragment on the logout binding. The left button of logoutBtnGroup runs
 * callback and then dismisses the dialog, while the right button only dismisses it. The width is
 * fixed at 400 through width().
 */
package com.zalsano.retail.view.dialog

import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogLogoutBinding

/**
 * @description 居中弹窗
 */
class CenterDialog(private val callback:()->Unit) : BaseDialogFragment<DialogLogoutBinding>() {


    override fun init() {
    }

    override fun addListener() {

        mViewBinding.logoutBtnGroup.setOnGroupListener(object: ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                callback.invoke()
                dismiss()
            }

            override fun rightClick() {
                dismiss()
            }
        })
    }
    override fun callback() {
    }

    override fun getViewBinding(): Class<DialogLogoutBinding> = DialogLogoutBinding::class.java

    override fun width(): Int = 400
}
