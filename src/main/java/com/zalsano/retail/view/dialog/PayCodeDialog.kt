/*
 * Takes a payment code from a field and hands it to payCodeCallback. The right button checks the
 * trimmed text with Constants.isPayCode, then either reports it and closes or shows a warning. An
 * editor action on the field reports a valid code directly, and the left button only closes.
 */
package com.zalsano.retail.view.dialog

import com.jakewharton.rxbinding4.widget.editorActions
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogPayCodeBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * <pre>
 *     desc   : 支付码
 * </pre>
 */
class PayCodeDialog(val payCodeCallback: (payCode: String) -> Unit) : BaseDialogFragment<DialogPayCodeBinding>() {

    override fun getViewBinding(): Class<DialogPayCodeBinding> = DialogPayCodeBinding::class.java

    override fun init() {
        mViewBinding.payCodeEt.setShowSoftInputOnFocus(false)
    }

    override fun width(): Int = 500

    override fun addListener() {
        mViewBinding.payCodeBtnGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {
                val s = mViewBinding.payCodeEt.text.toString().trim()
                if (Constants.isPayCode(s)) {
                    payCodeCallback(s)
                    dismiss()
                } else {
                    // activity is null once the fragment is detached, and the warning is then
                    // skipped.
                    activity?.let {
                        ToastUtil.showWarn(it,getString(R.string.enter_or_scan_pay_code))
                    }
                }
            }

        })

        // debounce passes only the last action of a burst: two actions 20 ms apart give one
        // emission 50 ms after the second. observeOn returns to the main thread before the views
        // are read.
        mViewBinding.payCodeEt.editorActions()
            .debounce(50L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Unlike the button path, this text is not trimmed, and an invalid code is ignored
                // without a warning.
                val s: String = mViewBinding.payCodeEt.text.toString()
                if (Constants.isPayCode(s)) {
                    payCodeCallback(s)
                    dismiss()
                }
            }
    }

    override fun callback() {
    }
}
