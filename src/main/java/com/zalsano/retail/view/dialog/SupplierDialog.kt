/*
 * Shows the suppliers held by a view model shared with the parent fragment and lets the user mark
 * them, one at a time in single mode. On confirm, the marked suppliers go to the callback and
 * their ids go to the view model's goods lookup. init builds the adapter and asks for suppliers,
 * and callback() fills the adapter as data arrives.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.room.SupplierBean
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogSupplierBinding
import com.zalsano.retail.viewmodel.LabelGoodsViewModel

class SupplierDialog(private val single: Boolean = false, private val callback: (ArrayList<SupplierBean>) -> Unit) :
    BaseDialogFragment<DialogSupplierBinding>() {

    private lateinit var mSupplierAdapter: BaseQuickAdapter<SupplierBean, BaseViewHolder>

    /**
     * Scoped to the parent fragment so supplier lists and goods results are shared with it;
     * requireParentFragment throws if this dialog is not shown as a child fragment.
     */
    private val labelGoodsViewModel by viewModels<LabelGoodsViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun init() {
        mSupplierAdapter = object : BaseQuickAdapter<SupplierBean, BaseViewHolder>(R.layout.item_check_name) {
            override fun convert(holder: BaseViewHolder, item: SupplierBean) {
                holder.setText(R.id.categoryNameTv, item.name)
                holder.itemView.isSelected = item.choose
            }
        }
        mViewBinding.goodsSupplierRv.adapter = mSupplierAdapter

        labelGoodsViewModel.getSupplier()
    }

    override fun addListener() {
        // Uses the lateinit adapter, so init must have run before this or access throws.
        mSupplierAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mSupplierAdapter.getItem(position)
            if (single) {
                // Single mode: only the clicked supplier stays chosen
                mSupplierAdapter.data.mapIndexed { index, supplier ->
                    supplier.choose = position == index
                }
            } else {
                // In multi mode a click flips only this row, so clicking a chosen row unmarks it.
                item.choose = !item.choose
            }
            // Refreshes every row because single mode may have changed any row's state.
            mSupplierAdapter.notifyDataSetChanged()
        }

        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                val supplierIds = arrayListOf<Int>()
                val suppliers = arrayListOf<SupplierBean>()
                // With nothing chosen, the callback gets an empty list and the goods lookup gets
                // an empty id list.
                mSupplierAdapter.data.filter { it.choose }.forEach {
                    supplierIds.add(it.id)
                    suppliers.add(it)
                }
                callback.invoke(suppliers)
                labelGoodsViewModel.getGoodsBySupplier(supplierIds)
                dismiss()
            }

            override fun rightClick() {
                dismiss()
            }

        })
    }

    override fun callback() {
        labelGoodsViewModel.getSupplierData().observe(this, Observer {
            // setList replaces the rows, so marks made earlier show only if the new beans carry
            // them.
            mSupplierAdapter.setList(it)
        })
    }

    override fun getViewBinding() = DialogSupplierBinding::class.java

    override fun width() = 400
}
