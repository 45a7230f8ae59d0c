/*
 * Lets the user pick log files from a list loaded by AboutViewModel and passes their paths to the
 * callback. init attaches the adapter and requests the files, callback() fills the list from
 * logFileData, and addListener toggles selection on tap. The right button sends the selected
 * paths, then closes the dialog.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.FileBean
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogChoseDateBinding
import com.zalsano.retail.viewmodel.AboutViewModel

class ChoseDateDialog(private val callback: (List<String>) -> Unit) : BaseDialogFragment<DialogChoseDateBinding>() {
    
    private val aboutViewModel by viewModels<AboutViewModel>()
    
    private lateinit var mAdapter: BaseQuickAdapter<FileBean, BaseViewHolder>
    
    override fun init() {
        mAdapter = object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_check_name) {
            override fun convert(holder: BaseViewHolder, item: FileBean) {
                holder.setText(R.id.categoryNameTv, item.name)
                // The row's selected state mirrors the bean's isSelect flag, so rebinding is what
                // updates its look.
                holder.itemView.isSelected = item.isSelect
            }
        }
        mViewBinding.dateRv.adapter = mAdapter
        aboutViewModel.getLogFile()
    }
    
    override fun addListener() {
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val bean = mAdapter.data[i]
            bean.apply {
                // Mutates the bean held in the adapter's data, which rightClick later filters on.
                isSelect = !isSelect
            }
            // A full refresh rebinds every row so the toggled one redraws.
            mAdapter.notifyDataSetChanged()
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }
            
            override fun rightClick() {
                // Collect the paths of all selected log files
                val list = arrayListOf<String>()
                mAdapter.data.filter {
                    it.isSelect
                }.map {
                    list.add(it.path)
                }
                // An empty selection skips the callback but still dismisses.
                if (list.isNotEmpty()) {
                    callback.invoke(list)
                }
                dismiss()
            }
        })
    }
    
    override fun callback() {
        aboutViewModel.logFileData.observe(this) {
            // setList replaces all items, so each new emission drops earlier selections.
            mAdapter.setList(it)
        }
    }
    
    override fun getViewBinding(): Class<DialogChoseDateBinding> {
       return DialogChoseDateBinding::class.java
    }
    
    override fun width() = 450
}
