/*
 * Shows a popup with a part shadow that lists the given categories for a single choice. onCreate
 * binds the view and fills the adapter. A tap clears every other select flag, marks the tapped
 * bean, hands it to callback and closes the popup.
 */
package com.zalsano.retail.view.dialog

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogGoodsChoose2Binding

class GoodsCategoryChooseDialog(
    context: Context, val categoryList: List<GoodsCategoryBean>,
    val callback: (GoodsCategoryBean) -> Unit
) :
    PartShadowPopupView(context) {
    private lateinit var mViewBinding: DialogGoodsChoose2Binding
    private lateinit var mAdapter: BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId, so binding comes after super.onCreate.
        mViewBinding = DialogGoodsChoose2Binding.bind(popupImplView)

        mAdapter = object : BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>(
            R.layout.item_choose
        ) {
            override fun convert(holder: BaseViewHolder, item: GoodsCategoryBean) {
                holder.setText(R.id.itemNameTv, item.name)
                holder.itemView.isSelected = item.select
            }
        }
        mViewBinding.categoryRv.adapter = mAdapter
        // Rows start with whatever select flags the caller's beans already carry.
        mAdapter.setList(categoryList)

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // single choice: clear the previous selection before marking the tapped item
            mAdapter.data.filter {
                it.select
            }.forEach {
                it.select = false
            }
            item.select = true
            // For example, if item 0 was selected and item 2 is tapped, item 0 becomes false and
            // item 2 becomes true before the callback receives item 2.
            callback(item)
            dismiss()
        }
    }


    /**
     * This is the layout the popup inflates into popupImplView.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_goods_choose2

}
