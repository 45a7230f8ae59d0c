/*
 * Shows a dialog where several goods categories can be ticked at once. It shares a
 * LabelGoodsViewModel with its parent fragment. init sets up the list and asks the view model to
 * load categories from the database. The loaded list arrives through goodsCateData, which callback
 * observes into the adapter. The left button calls setGoodsList and then closes the dialog.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogGoodsCateBinding
import com.zalsano.retail.viewmodel.LabelGoodsViewModel

class GoodsCateDialog : BaseDialogFragment<DialogGoodsCateBinding>() {
    /**
     * Scoped to requireParentFragment, so the dialog must be shown as a child fragment, or that
     * call throws; the parent sees the same view model and its data.
     */
    private val labelGoodsViewModel by viewModels<LabelGoodsViewModel>({ requireParentFragment() })
    private lateinit var mCateAdapter: BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>

    override fun getViewBinding(): Class<DialogGoodsCateBinding> = DialogGoodsCateBinding::class.java

    override fun init() {
        mCateAdapter = object : BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>(
            R.layout.item_check_name
        ) {
            override fun convert(holder: BaseViewHolder, item: GoodsCategoryBean) {
                holder.setText(R.id.categoryNameTv, item.name)
                // The selected state styles the row from the bean's choose flag.
                holder.itemView.isSelected = item.choose
            }
        }
        mViewBinding.goodsCateRv.adapter = mCateAdapter

        // This does not return data; results come back through goodsCateData.
        labelGoodsViewModel.getGoodsCateByDB()
    }

    override fun addListener() {
        mCateAdapter.setOnItemClickListener { adapter, _, position ->
            val item = mCateAdapter.getItem(position)
            // Only the tapped item is toggled, so any number of items can be chosen; the full
            // refresh below redraws their selected state.
            item.choose = !item.choose
            adapter.notifyDataSetChanged()
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // setGoodsList runs before dismiss; the right button closes without calling it.
                labelGoodsViewModel.setGoodsList()
                dismiss()
            }

            override fun rightClick() {
                dismiss()
            }
        })
    }

    override fun callback() {
        // The dialog itself is the lifecycle owner, and each emission replaces the whole adapter
        // list.
        labelGoodsViewModel.goodsCateData.observe(this) {
            mCateAdapter.setList(it)
        }
    }

    override fun width(): Int = 500

}
