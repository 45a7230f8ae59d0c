/*
 * Lets the user pick a document number and then goods from it, in a dialog that shares
 * LabelGoodsViewModel with its parent fragment. Picking an entry in numberTypeSp asks the view
 * model for numbers, which come back through numberListData into numberSp. The search button
 * requests goods for the selected number, which come back through goodsListData into goodsRv.
 * Tapping goods toggles them in goodsList, and the left button hands that list to the view model
 * before dismissing.
 */
package com.zalsano.retail.view.dialog

import android.view.View
import android.widget.AdapterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.base.SpinnerBaseAdapter
import com.zalsano.general.model.response.NumberBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.utils.Constants.format
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogNumberChooseBinding
import com.zalsano.retail.viewmodel.LabelGoodsViewModel

class NumberChoseDialog : BaseDialogFragment<DialogNumberChooseBinding>() {

    private lateinit var mGoodsAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>
    private lateinit var labelGoodsViewModel: LabelGoodsViewModel
    private lateinit var numberAdapter: SpinnerBaseAdapter<NumberBean>

    /**
     * Holds the goods the user has ticked; it is kept across list refreshes from goodsListData,
     * and each row's isSelect flag is set from membership here.
     */
    private val goodsList = ArrayList<GoodsBean>()
    override fun getViewBinding(): Class<DialogNumberChooseBinding> {
        return DialogNumberChooseBinding::class.java
    }

    override fun addViewModel() {
        // Scoped to requireParentFragment() so the parent sees the same instance and gets the
        // setChoseGoods result; requireParentFragment throws if the dialog has no parent fragment.
        labelGoodsViewModel =
            createViewModel(requireParentFragment(), LabelGoodsViewModel::class.java)
        addViewModel(labelGoodsViewModel)
    }

    override fun init() {
        mGoodsAdapter = object :
            BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_label_goods) {
            override fun convert(holder: BaseViewHolder, item: GoodsBean) {
                holder.setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.goodsSpecNameTv, item.unitName)
                    .setText(R.id.priceTv, item.retailPrice.format())
                // The row's selected state mirrors item.isSelect, which the item click handler
                // recomputes for every row.
                holder.itemView.isSelected = item.isSelect
            }
        }
        mViewBinding.goodsRv.adapter = mGoodsAdapter
        numberAdapter = object : SpinnerBaseAdapter<NumberBean>(requireContext(), R.layout.item_spinner){
            override fun convert(viewHolder: ViewHolder, item: NumberBean) {
                viewHolder.setText(R.id.text,item.orderNo)
            }


        }
        mViewBinding.numberSp.adapter = numberAdapter
    }

    override fun addListener() {
        //红冲/调整
        mViewBinding.numberTypeSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The first entry requests type 10 and every other position requests 20; the
                // result arrives via numberListData.
                labelGoodsViewModel.getAdjustment(if(position ==0) 10 else  20)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        //搜索
        mViewBinding.searchBtn.setOnClickListener {
            // selectedItem is null while numberSp has no entries, for example before any number
            // list has arrived.
            if (mViewBinding.numberSp.selectedItem != null){
                val bean = mViewBinding.numberSp.selectedItem as NumberBean
                Logger.d(bean.orderNo)
                labelGoodsViewModel.getGoodsByNumber(bean.orderNo)
            }else{
                activity?.let {
                    ToastUtil.showWarn(it,"请选择单号")
                }
            }
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                //确定
                labelGoodsViewModel.setChoseGoods(goodsList)
                dismiss()
            }

            override fun rightClick() {
                //不需要单号
                dismiss()
            }
        })
        mGoodsAdapter.setOnItemClickListener { _, _, position ->
            val bean = mGoodsAdapter.getItem(position)
            // Toggles by equals: tapping an item once adds it, and tapping it again removes it.
            if (!goodsList.contains(bean)) {
                goodsList.add(bean)
            } else {
                goodsList.remove(bean)
            }
            // Every row is re-flagged from goodsList, not only the tapped one, so equal items
            // elsewhere stay in step; the full notify then redraws all rows.
            mGoodsAdapter.data.forEach {
                it.isSelect = goodsList.contains(it)
            }
            mGoodsAdapter.notifyDataSetChanged()
        }
    }

    override fun callback() {
        // Observing with the dialog as owner ties updates to this dialog's lifecycle; each
        // emission replaces the whole goods list.
        labelGoodsViewModel.goodsListData.observe(this) {
            mGoodsAdapter.setList(it)
        }
        labelGoodsViewModel.numberListData.observe(this){
            numberAdapter.setNewData(it)
        }
    }

    override fun width(): Int {
        return 600
    }
}
