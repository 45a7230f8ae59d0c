/*
 * Confirmation dialog fragment, 300 wide. Its left group button runs the caller's callback and
 * closes the dialog, while the right button and the close button only close it.
 */
package com.zalsano.retail.view.dialog

import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogPickupCodeBinding

class PickupCodeDialog(private val callback: () -> Unit) : BaseDialogFragment<DialogPickupCodeBinding>() {

    override fun width(): Int = 300

    override fun init() {

    }

    override fun getViewBinding(): Class<DialogPickupCodeBinding> = DialogPickupCodeBinding::class.java

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener { dismiss() }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // The callback is invoked before dismiss is called, so it runs while the dialog is
                // still showing.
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

}
