/*
 * Popup that lists goods categories as a multiple-choice list and reports confirmation to its
 * caller. The selection is not passed back: taps flip the choose flag on the GoodsCategoryBean
 * objects themselves, so the caller reads the chosen categories from the beans it gave setData.
 */
package com.zalsano.retail.view.dialog

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogByCategoryGoodsChoseBinding

class ByCategoryChoseDialog(context: Context, val callback: (Boolean) -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_by_category_goods_chose
    override fun getPopupWidth(): Int = 450
    private var mAdapter: BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>? = null
    private lateinit var viewBinding: DialogByCategoryGoodsChoseBinding
    private var mData = arrayListOf<GoodsCategoryBean>()
    override fun onCreate() {
        viewBinding = DialogByCategoryGoodsChoseBinding.bind(popupImplView)
        // Built over mData, so a list given to setData before onCreate, while mAdapter is still
        // null, is what the popup first shows.
        mAdapter = object : BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>(R.layout.item_check_name, mData) {
            override fun convert(holder: BaseViewHolder, item: GoodsCategoryBean) {
                holder.setText(R.id.categoryNameTv, item.name)
                holder.itemView.isSelected = item.choose
            }

        }
        viewBinding.categoryRv.adapter = mAdapter
        // Multiple choice: tapping toggles the category
        mAdapter?.setOnItemClickListener { _, _, i ->
            mAdapter!!.run {
                getItem(i).choose = !getItem(i).choose
                notifyDataSetChanged()
            }
        }
        viewBinding.categoryChoseBtnGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // Only signals confirmation; the chosen categories are the beans whose choose flag
                // is true.
                callback(true)
                dismiss()
            }

            override fun rightClick() {
                dismiss()
            }
        })
    }

    /**
     * The argument must be an ArrayList, or the cast throws; once onCreate has run, the adapter is
     * also given the new list.
     */
    fun setData(goodsList: MutableList<GoodsCategoryBean>) {
        mData = goodsList as ArrayList<GoodsCategoryBean>
        mAdapter?.setList(goodsList)
    }
}
