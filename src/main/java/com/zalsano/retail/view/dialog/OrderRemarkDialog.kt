/*
 * Edits the order remark held in the activity-scoped SettleViewModel. callback() observes
 * settleData and copies its remarks into the text field. The right button writes the trimmed text
 * back with setRemark, and the left button closes without saving.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.activityViewModels
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogOrderRemarkBinding
import com.zalsano.retail.viewmodel.SettleViewModel

/**
 * <pre>
 *     desc   : 备注
 * </pre>
 */
class OrderRemarkDialog : BaseDialogFragment<DialogOrderRemarkBinding>() {

    private val settleViewModel: SettleViewModel by activityViewModels()

    override fun getViewBinding(): Class<DialogOrderRemarkBinding> = DialogOrderRemarkBinding::class.java

    override fun init() {
    }

    override fun width(): Int = 400

    override fun addListener() {
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {
                // Trimming means a remark of only spaces is saved as an empty string.
                val s = mViewBinding.remarkEt.text.toString().trim()
                settleViewModel.setRemark(s)
                dismiss()
            }
        })
    }

    override fun callback() {
        // A null settleData value passes null remarks to setText.
        settleViewModel.settleData.observe(this) { req ->
            mViewBinding.remarkEt.setText(req?.remarks)
        }
    }
}
