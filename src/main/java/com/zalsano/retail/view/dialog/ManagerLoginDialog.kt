/*
 * Collects a manager code in a dialog: confirming with text passes it to resultCallBack and closes
 * the dialog, while an empty field only warns. The close button and the left button dismiss
 * without calling back.
 */
package com.zalsano.retail.view.dialog

import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogManagerLoginBinding

/**
 * resultCallBack receives the raw field text, at least one character long, and is called at most
 * once per confirm.
 */
class ManagerLoginDialog(val resultCallBack: (data: String) -> Unit) :
    BaseDialogFragment<DialogManagerLoginBinding>() {

    override fun getViewBinding(): Class<DialogManagerLoginBinding> =
        DialogManagerLoginBinding::class.java

    override fun width(): Int = 400

    override fun init() {
    }

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {
                val value = mViewBinding.managerPwdEt.text.toString()
                // An empty field leaves the dialog open so the user can retry.
                if (value.isNotEmpty()) {
                    resultCallBack.invoke(value)
                    dismiss()
                }else{
                    // The toast is skipped when the fragment has no attached activity.
                    activity?.let {
                        ToastUtil.showWarn(it,"请输入授权码")
                    }
                }
            }
        })
    }

    override fun callback() {
    }

}
