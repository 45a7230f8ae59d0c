/*
 * Shows the parent fragment's batch numbers as a single-choice list and hands the picked batch
 * back through the constructor callback. init builds the adapter and asks StockViewModel for the
 * batches, callback() observes batchNumListData and loads each emitted list into the adapter, and
 * addListener wires row taps and the two buttons.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.BatchNumberBean
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogBatchNumberBinding
import com.zalsano.retail.viewmodel.StockViewModel

class BatchNumberDialog(private val callback: (BatchNumberBean) -> Unit) : BaseDialogFragment<DialogBatchNumberBinding>() {

    private lateinit var mAdapter: BaseQuickAdapter<BatchNumberBean, BaseViewHolder>
    /**
     * Scoped to the parent fragment, so this dialog shares that fragment's StockViewModel and its
     * batch data; it must be shown as a child fragment, or requireParentFragment throws.
     */
    private val stockViewModel: StockViewModel by viewModels({ requireParentFragment() })

    override fun getViewBinding(): Class<DialogBatchNumberBinding> = DialogBatchNumberBinding::class.java
    override fun width(): Int = 400

    /**
     * Assigns mAdapter, which is lateinit, so this must run before addListener reaches the
     * adapter.
     */
    override fun init() {
        mAdapter = object : BaseQuickAdapter<BatchNumberBean, BaseViewHolder>(R.layout.item_check_name) {
            override fun convert(holder: BaseViewHolder, item: BatchNumberBean) {
                holder.setText(R.id.categoryNameTv, item.orderNo)
                holder.itemView.isSelected = item.choose
            }
        }
        mViewBinding.batchNumberRv.adapter = mAdapter
        stockViewModel.getBatchNum(resultCallback = resultCallback)
    }

    override fun addListener() {
        // Single choice: only the tapped batch stays selected
        mAdapter.setOnItemClickListener { _, _, i ->
            mAdapter.data.forEachIndexed { index, batchNumberBean ->
                batchNumberBean.choose = i == index
            }
            mAdapter.notifyDataSetChanged()
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // Sends each batch still flagged choose; if no row was tapped, nothing is sent and
                // the dialog just closes.
                mAdapter.data.filter { it.choose }.forEach {
                    callback(it)
                }
                dismiss()
            }

            override fun rightClick() {
                dismiss()
            }
        })
    }

    override fun callback() {
        stockViewModel.batchNumListData.observe(this) {
            mAdapter.setList(it)
        }
    }
}
