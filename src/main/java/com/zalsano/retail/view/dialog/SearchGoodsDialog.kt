/*
 * Shows goods search results from the activity-shared GoodsViewModel and passes the chosen
 * GoodsBean to resultCallBack. Rows come from observing searchGoodsListData. Tapping a row, or the
 * right button (which takes the first row), reports one item and closes the dialog; the left
 * button only closes it. Closing the dialog clears the shared search data.
 */
package com.zalsano.retail.view.dialog

import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogSearchGoodsBinding
import com.zalsano.retail.viewmodel.GoodsViewModel

/**
 * @Description: 商品搜索列表 弹窗
 */
class SearchGoodsDialog(val resultCallBack: (GoodsBean) -> Unit): BaseDialogFragment<DialogSearchGoodsBinding>() {
    /**
     * Scoped to the activity, so the code that runs the search and this dialog share the same
     * searchGoodsListData.
     */
    private val goodsViewModel: GoodsViewModel by activityViewModels()

    override fun getViewBinding(): Class<DialogSearchGoodsBinding> = DialogSearchGoodsBinding::class.java

    // 列表
    private lateinit var mAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>
    // 当前选中的商品
    private var selectIndex = 0

    override fun init() {
        mAdapter = object :BaseQuickAdapter<GoodsBean,BaseViewHolder>(R.layout.item_search_goods){
            override fun convert(holder: BaseViewHolder, item: GoodsBean) {
                holder.setText(R.id.barcodeTv,item.barCode)
                    .setText(R.id.goodsNameTv,item.goodsName)
                    .setText(R.id.specTv,item.specs)
                    .setText(R.id.unitTv,item.unitName)
                    .setText(R.id.priceTv,"${item.retailPrice}")

                // Row 0 shows as selected until a click changes selectIndex, which matches the
                // first item the right button reports.
                holder.itemView.isSelected = selectIndex == getItemPosition(item)
            }
        }

        mViewBinding.goodsRv.adapter = mAdapter
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reset to null because LiveData replays its last value to a new observer, so a later
        // dialog would otherwise show the old results.
        goodsViewModel.searchGoodsListData.value = null
        super.onDismiss(dialog)
    }

    override fun width(): Int = 600

    override fun addListener() {
        // mAdapter is lateinit and assigned in init(), so this must run after init().
        mAdapter.setOnItemClickListener { _, _, position ->
            selectIndex = position
            val bean = mAdapter.getItem(position)

            resultCallBack(bean)

            dismiss()
        }

        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener{
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {
                // 选择列表中的第一个商品
                for (i in mAdapter.data){
                    resultCallBack(i)
                    break
                }

                dismiss()
            }

        })
    }

    override fun callback() {
        goodsViewModel.searchGoodsListData.observe(this){
            mAdapter.setList(it)
        }
    }
}
