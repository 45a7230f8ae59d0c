/*
 * Shows a list of reasons fetched through ReasonViewModel and lets the user pick one, then reports
 * its id and text through the constructor callback. init starts the fetch and builds the adapter,
 * and callback fills the adapter whenever reasonData emits. addListener keeps a single selection
 * using each item's isSelected flag and confirms on the left button. addListener and callback both
 * use mAdapter, which only init assigns, so init must run before either of them.
 */
package com.zalsano.retail.view.dialog

import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.StaticTypeBean
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogReasonBinding
import com.zalsano.retail.viewmodel.ReasonViewModel

class ReasonDialog(private val callbackResult: (stsId: Int, stsWords: String) -> Unit): BaseDialogFragment<DialogReasonBinding>() {

    private lateinit var reasonViewModel: ReasonViewModel

    private lateinit var mAdapter: BaseQuickAdapter<StaticTypeBean, BaseViewHolder>

    override fun getViewBinding(): Class<DialogReasonBinding> = DialogReasonBinding::class.java

    override fun addViewModel() {
        reasonViewModel = createViewModel(this, ReasonViewModel::class.java)
        addViewModel(reasonViewModel)
    }

    override fun init() {
        reasonViewModel.getReason()
        mAdapter = object : BaseQuickAdapter<StaticTypeBean, BaseViewHolder>(R.layout.item_reason) {
            override fun convert(holder: BaseViewHolder, item: StaticTypeBean) {
                holder.setText(R.id.reasonTv, item.stsWords)
                holder.itemView.isSelected = item.isSelected
            }
        }
        mViewBinding.reasonRv.run {
            adapter = mAdapter
        }
    }

    override fun addListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Sets isSelected to true only for items whose stsId matches the clicked item. For
            // example, clicking the second of three rows clears the other two.
            mAdapter.data.map { it.isSelected = it.stsId == item.stsId }
            // A full refresh re-runs convert for each row, so every row's selected state is
            // redrawn, not only the clicked one.
            mAdapter.notifyDataSetChanged()
        }

        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                val selectedList = mAdapter.data.filter { it.isSelected }
                val otherReason = mViewBinding.otherReasonEt.text.toString().trim()
                // With nothing selected, the left button does nothing and the dialog stays open.
                if(selectedList.isNotEmpty()){
                    // Only the first selected item is used.
                    selectedList[0].run {
                        if (stsId == 501){ //其它需要填写原因
                            if (otherReason.isBlank()){
                                ToastUtil.showWarn(requireActivity(), "请填写原因")
                                // Returning here keeps the dialog open so the user can type a
                                // reason.
                                return
                            }
                            callbackResult(stsId, otherReason)
                        } else {
                            callbackResult(stsId, stsWords)
                        }
                        dismiss()
                    }
                }
            }

            override fun rightClick() {
                dismiss()
            }
        })
    }

    override fun callback() {
        reasonViewModel.reasonData.observe(this, Observer {
            // Shows the list in reverse order, so [A, B, C] appears as [C, B, A]. setList replaces
            // the data, so any earlier selection is lost.
            mAdapter.setList(it.reversed())
        })
    }

    override fun width(): Int = 500
}
