/*
 * Lets the user pick a guide from a spinner and passes the choice to a view model shared with the
 * host activity. init sets up the spinner adapter and asks the view model to load guides. callback
 * fills the adapter whenever guideData publishes a list. The right button hands over the selected
 * guide and closes the dialog, while the left button only closes it.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.activityViewModels
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.base.SpinnerBaseAdapter
import com.zalsano.general.room.GuideBean
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogGuideBinding
import com.zalsano.retail.viewmodel.GuideViewModel

class GuideDialog : BaseDialogFragment<DialogGuideBinding>() {

    private lateinit var guideAdapter: SpinnerBaseAdapter<GuideBean>
    /**
     * Scoped to the activity, so the guide set here stays readable after the dialog is dismissed.
     */
    private val guideViewModel by activityViewModels<GuideViewModel>()

    override fun width(): Int {
        return 400
    }

    override fun getViewBinding(): Class<DialogGuideBinding> {
        return DialogGuideBinding::class.java
    }

    override fun init() {
        guideAdapter = object : SpinnerBaseAdapter<GuideBean>(requireContext(), R.layout.item_spinner) {
            override fun convert(viewHolder: ViewHolder, item: GuideBean) {
                // An id of -1 marks the placeholder entry, shown without a code
                if (item.id == -1) {
                    viewHolder.setText(R.id.text, item.name)
                } else {
                    viewHolder.setText(R.id.text, item.name + "【" + item.code + "】")
                }
            }
        }
        mViewBinding.guideSp.adapter = guideAdapter
        guideViewModel.getGuides()
    }

    override fun addListener() {
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {
                val query = mViewBinding.guideSp.selectedItem as GuideBean
                // Picking the placeholder shows a warning and leaves the dialog open, so setGuide
                // never gets the placeholder.
                if (query.id == -1) {
                    ToastUtil.showWarn(requireActivity(), "请选择导购员")
                    return
                }
                guideViewModel.setGuide(query)
                dismiss()
            }
        })
    }

    override fun callback() {
        // guideAdapter is lateinit, so init must run before this observer first fires.
        guideViewModel.guideData.observe(this) {
            guideAdapter.setNewData(it)
        }
    }

}
