/*
 * Asks whether to switch the sale to offline mode. The left button tells the activity-scoped
 * OffLineSalesViewModel to change to offline sales and closes the dialog. The right button
 * finishes the host activity. The close button only dismisses and changes nothing.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.activityViewModels
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogOffLineSalesBinding
import com.zalsano.retail.viewmodel.OffLineSalesViewModel

/**
 * <pre>
 *     desc   : 是否改为离线
 * </pre>
 */
class OffLineSalesDialog : BaseDialogFragment<DialogOffLineSalesBinding>() {

    /**
     * Shared with the host activity through activityViewModels, so the change made here is visible
     * to others using that activity's view model.
     */
    private val offLineSalesViewModel: OffLineSalesViewModel by activityViewModels()

    override fun getViewBinding(): Class<DialogOffLineSalesBinding> = DialogOffLineSalesBinding::class.java

    override fun init() {

    }

    override fun addListener() {

        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }

        mViewBinding.offLineBtnGroup.setOnGroupListener(object :ButtonGroup.OnClickGroupListener {

            override fun leftClick() {
                offLineSalesViewModel.changeToOffLineScales(true)
                dismiss()
            }

            override fun rightClick() {
                // Finishing the activity ends the whole screen, not just this dialog.
                requireActivity().finish()
                dismiss()
            }
        })
    }

    override fun width(): Int = 600

    override fun callback() {

    }


}
