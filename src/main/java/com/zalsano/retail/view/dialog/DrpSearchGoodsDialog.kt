/*
 * Shows goods search results in a list and hands the chosen GoodsBean to resultCallBack, then
 * closes. Four view models are shared with the parent fragment, and whichever one publishes
 * searchGoodsData replaces the list. Tapping a row returns that row. The right button returns the
 * first row, or nothing when the list is empty, and the left button only closes. mAdapter is
 * lateinit, so init must run before addListener and callback use it.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogSearchGoodsBinding
import com.zalsano.retail.viewmodel.AllotViewModel
import com.zalsano.retail.viewmodel.PurchaseViewModel
import com.zalsano.retail.viewmodel.ReadjustPriceViewModel
import com.zalsano.retail.viewmodel.StockViewModel

class DrpSearchGoodsDialog(
    val resultCallBack:(goodsBean:GoodsBean)->Unit
): BaseDialogFragment<DialogSearchGoodsBinding>() {

    /**
     * Position of the tapped row; the row at this position is drawn selected, so row 0 is
     * highlighted before any tap.
     */
    private var selectIndex = 0
    private lateinit var mAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>
    /**
     * Using the parent fragment as owner gives this dialog the same view model instances as its
     * parent, so searches made there reach this list; it throws if the dialog has no parent
     * fragment.
     */
    private val allotViewModel by viewModels<AllotViewModel>({ requireParentFragment() })
    private val purchaseViewModel by viewModels<PurchaseViewModel>({ requireParentFragment() })
    private val stockViewModel by viewModels<StockViewModel>({ requireParentFragment() })
    private val readjustViewModel by viewModels<ReadjustPriceViewModel>({ requireParentFragment() })


    override fun getViewBinding(): Class<DialogSearchGoodsBinding> {
        return  DialogSearchGoodsBinding::class.java
    }

    override fun init() {
        mAdapter = object : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_search_goods) {
            override fun convert(holder: BaseViewHolder, item: GoodsBean) {
                holder.setText(R.id.barcodeTv,item.barCode)
                    .setText(R.id.goodsNameTv,item.goodsName)
                    .setText(R.id.specTv,item.specs)
                    .setText(R.id.unitTv,item.unitName)
                    .setText(R.id.priceTv,item.retailPrice.toString())
                // Rebinding sets isSelected only on the row whose position equals selectIndex.
                holder.itemView.isSelected = selectIndex == getItemPosition(item)
            }
        }
        mViewBinding.goodsRv.adapter = mAdapter
    }

    override fun addListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            selectIndex = position
            // Reading the item after storing the position means the callback gets exactly the
            // tapped row; dismiss then follows the callback.
            val goodsBean = mAdapter.getItem(selectIndex)
            resultCallBack(goodsBean)
            dismiss()
        }
        mViewBinding.buttonGroup.setOnGroupListener(object :ButtonGroup.OnClickGroupListener{
            override fun leftClick() {
                this@DrpSearchGoodsDialog.dismiss()
            }

            override fun rightClick() {
                // Confirm picks the first result, if any
                mAdapter.data.firstOrNull()?.let { p ->
                    resultCallBack(p)
                }
                this@DrpSearchGoodsDialog.dismiss()
            }
        })
    }

    override fun callback() {
        // Each update replaces the whole list, so the latest search from any of the four sources
        // wins.
        allotViewModel.searchGoodsData.observe(this) {
            mAdapter.setList(it)
        }
        purchaseViewModel.searchGoodsData.observe(this){
            mAdapter.setList(it)
        }
        stockViewModel.searchGoodsData.observe(this){
            mAdapter.setList(it)
        }
        readjustViewModel.searchGoodsData.observe(this){
            mAdapter.setList(it)
        }
    }

    override fun width(): Int {
        return 600
    }

}
