/*
 * Confirms an online refund and reports the choice to the callback as an integer mark: 1 when the
 * left button is pressed with freightCb checked, 0 when it is unchecked, and -1 for the right
 * button. The dialog dismisses itself after each report, so each press calls back once.
 */
package com.zalsano.retail.view.dialog

import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogOnlineRefundBinding

/**
 * <pre>
 *     desc   : 线上退款
 * </pre>
 */
class OnlineRefundDialog(private val callback: (mark: Int) -> Unit) : BaseDialogFragment<DialogOnlineRefundBinding>() {
    override fun getViewBinding(): Class<DialogOnlineRefundBinding> = DialogOnlineRefundBinding::class.java

    override fun init() {
    }

    override fun width(): Int = 300

    override fun addListener() {
        mViewBinding.buttonGroup.setOnGroupListener(object :ButtonGroup.OnClickGroupListener{
            override fun leftClick() {
                if (mViewBinding.freightCb.isChecked) {
                    callback(1)
                } else{
                    callback(0)
                }
                dismiss()
            }

            override fun rightClick() {
                callback(-1)
                dismiss()
            }
        })
    }

    override fun callback() {
    }
}
