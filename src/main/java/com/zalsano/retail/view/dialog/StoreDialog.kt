/*
 * Shows a list of stores in a dialog, lets the user choose one or several of them, and returns the
 * chosen ones. init builds the adapter and requests the list, and callback fills the adapter from
 * storeListData. addListener flips each StoreBean's choose flag on click, so the selection lives
 * in the adapter data itself.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.StoreBean
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogStoreBinding
import com.zalsano.retail.viewmodel.AllotViewModel

class StoreDialog(private val single: Boolean = false, private val callback: (list: ArrayList<StoreBean>) -> Unit) :
    BaseDialogFragment<DialogStoreBinding>() {

    /**
     * Assigned in init, and addListener and callback read it, so init must run first or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseQuickAdapter<StoreBean, BaseViewHolder>

    private val allotViewModel: AllotViewModel by viewModels()

    override fun init() {
        mAdapter = object :
            BaseQuickAdapter<StoreBean, BaseViewHolder>(R.layout.item_check_name) {
            override fun convert(holder: BaseViewHolder, item: StoreBean) {
                holder.setText(R.id.categoryNameTv, item.name)
                // Selection is drawn only through the row's selected state, which is reset from
                // item.choose on every rebind.
                holder.itemView.isSelected = item.choose
            }
        }
        mViewBinding.storeRv.adapter = mAdapter

        allotViewModel.getStoreList(resultCallback)
    }

    override fun addListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            if (single) {
                // Single mode: only the clicked store stays chosen
                mAdapter.data.mapIndexed { index, storeBean ->
                    storeBean.choose = position == index
                }
            } else {
                item.choose = !item.choose
            }
            // A full refresh is needed because single mode can change any row: clicking position 2
            // after position 0 also clears row 0.
            mAdapter.notifyDataSetChanged()
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // Copies the chosen stores into a new list, so the callback gets an empty list if
                // nothing is chosen.
                val list = ArrayList(mAdapter.data.filter {
                    it.choose
                })
                this@StoreDialog.callback.invoke(list)
                dismiss()
            }

            override fun rightClick() {
                // Cancel closes the dialog without calling the callback.
                dismiss()
            }

        })
    }

    override fun callback() {
        allotViewModel.storeListData.observe(this) {
            // Each list the observer delivers replaces the adapter data wholesale.
            mAdapter.setList(it)
        }
    }

    override fun getViewBinding(): Class<DialogStoreBinding> {
        return DialogStoreBinding::class.java
    }

    override fun width(): Int {
        return 400
    }
}
