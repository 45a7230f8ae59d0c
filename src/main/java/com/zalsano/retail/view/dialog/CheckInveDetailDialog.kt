/*
 * Shows the goods of one stock-check order in a list with editable count fields, and submits the
 * check. init binds the adapter and requests the order detail by orderId. callback observes the
 * shared view model: it fills the list from the detail or cart data and dismisses once a check
 * result arrives. Typed counts are written straight into the bound CheckInveGoodsBean items.
 */
package com.zalsano.retail.view.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.CheckInveGoodsBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogCheckInveBinding
import com.zalsano.retail.viewmodel.StockViewModel

/**
 * 盘库结果 DIALOG
 */
class CheckInveDetailDialog(private val orderId: Int) :
    BaseDialogFragment<DialogCheckInveBinding>() {

    private lateinit var mAdapter: BaseQuickAdapter<CheckInveGoodsBean, BaseViewHolder>
    /**
     * Scoped to the parent fragment, so the dialog shares this view model with that fragment and
     * must be shown as its child.
     */
    private val stockViewModel: StockViewModel by viewModels({ requireParentFragment() })

    override fun getViewBinding(): Class<DialogCheckInveBinding> =
        DialogCheckInveBinding::class.java

    override fun init() {
        mAdapter = object :
            BaseQuickAdapter<CheckInveGoodsBean, BaseViewHolder>(R.layout.item_check_inve_goods) {
            override fun convert(holder: BaseViewHolder, item: CheckInveGoodsBean) {
                // Because rows are kept out of recycling, the text watcher added to each count
                // field keeps writing to the item it was bound with.
                holder.setIsRecyclable(false)
                // Positions start at zero, so the first item is labelled "1".
                holder.setText(R.id.numberTv, getItemPosition(item).plus(1).toString())
                    .setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.barcodeTv, item.barCode)
                    .setText(R.id.goodsNumTv, Constants.format(item.blitemNum))
                holder.getView<TextView>(R.id.goodsNumTv).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        s?.run {
                            // Empty text stores 0.0. Text that does not parse as a number, such as
                            // "-", leaves the previous count in place.
                            item.blitemNum = this.toString().ifEmpty { "0.0" }.toDoubleOrNull() ?: return
                        }
                    }

                })
            }

        }
        mViewBinding.goodsRv.adapter = mAdapter
        // The detail arrives through orderDetailData, which callback observes.
        stockViewModel.getOrderDetail(orderId, resultCallback)
    }

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener { dismiss() }
        mViewBinding.buttonGroup.setOnGroupListener(object :ButtonGroup.OnClickGroupListener{
            override fun leftClick() {
                // The result comes back through checkInveResult, whose observer closes the dialog.
                stockViewModel.checkInve(
                    resultCallback = resultCallback
                )
            }

            override fun rightClick() {
                dismiss()
            }

        })
    }

    override fun callback() {
        stockViewModel.cartGoodsData.observe(this) {
            // 盘点商品列表
            mAdapter.setList(it)
        }
        stockViewModel.checkInveResult.observe(this) {
            // 盘库结果
            dismiss()
        }
        // This observer and the cartGoodsData observer both replace the whole list, so whichever
        // emits later wins.
        stockViewModel.orderDetailData.observe(this) {
            // 盘库详情
            mAdapter.setList(it.weBlitemGoodsMapMVOList)
        }
    }

    override fun width(): Int {
        return 700
    }
}
