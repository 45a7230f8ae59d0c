/*
 * Shows a spec list loaded through AddGoodsViewModel, where each parent row has a nested list of
 * its child specs. init builds the adapter and calls getSpec(), and callback() pushes each
 * specFlow emission into that adapter. Picking a parent passes it to the constructor callback and
 * closes the dialog, while the add buttons open AddSpecDialog. addListener uses the lateinit
 * mAdapter, so init must run before it.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.room.SpecBean
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogChooseSpecBinding
import com.zalsano.retail.viewmodel.AddGoodsViewModel
import kotlinx.coroutines.launch

class ChooseSpecDialog(val callback: (SpecBean) -> Unit) :
    BaseDialogFragment<DialogChooseSpecBinding>() {
    /**
     * viewModels() scopes this view model to the dialog itself, so it is dropped when the dialog
     * goes away.
     */
    private val specViewModel: AddGoodsViewModel by viewModels()
    private lateinit var mAdapter: BaseQuickAdapter<SpecBean, BaseViewHolder>

    override fun getViewBinding() = DialogChooseSpecBinding::class.java

    override fun init() {
        mAdapter = object : BaseQuickAdapter<SpecBean, BaseViewHolder>(R.layout.item_spec) {
            override fun convert(holder: BaseViewHolder, item: SpecBean) {
                // A parent with no children gets a disabled select button, so only non-empty
                // parents can reach the callback.
                holder.setText(R.id.specParentNameTv, item.name)
                    .setEnabled(R.id.selectBtn, item.child.isNotEmpty())

                //初始化子规格列表
                val childAdapter = object : BaseQuickAdapter<SpecBean, BaseViewHolder>(R.layout.item_spec_child) {
                    override fun convert(holder: BaseViewHolder, item: SpecBean) {
                        holder.setText(R.id.specChildNameTv, item.name)
                    }
                }
                // A new child adapter is built on every bind, so a recycled row never keeps the
                // previous item's children.
                holder.getView<RecyclerView>(R.id.specChildRv).adapter = childAdapter
                childAdapter.setList(item.child)
            }
        }
        mViewBinding.specRv.adapter = mAdapter
        // Both ids must be registered here, or the item child click listener below never fires for
        // them.
        mAdapter.addChildClickViewIds(R.id.selectBtn, R.id.addSpecBtn)

        specViewModel.getSpec()
    }

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.selectBtn -> {
                    callback(item)
                    dismiss()
                }
                R.id.addSpecBtn -> {
                    // Passes this row's id as a string; the header button below opens
                    // AddSpecDialog with no id.
                    AddSpecDialog(item.id.toString())
                        .show(childFragmentManager, "添加规格")
                }
            }
        }
        mViewBinding.addSpecBtn.setOnClickListener {
            AddSpecDialog()
                .show(childFragmentManager, "添加规格")
        }
    }

    override fun callback() {
        lifecycleScope.launch {
            // Collection stops when the dialog drops below STARTED and starts again on return, and
            // each emission replaces the whole list.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    specViewModel.specFlow.collect {
                        mAdapter.setList(it)
                    }
                }
            }
        }
    }

    override fun width(): Int {
        return 500
    }


}
