/*
 * Shows the goods list of one transfer-in order and, when buttons are shown, lets the user lower
 * each received quantity and approve the order. init builds the list adapter and asks the view
 * model for the order detail. The observers in callback then fill the list, recompute totals
 * through calculationTotal and close the dialog once the approval result arrives. Each quantity
 * edit updates its row item in place and re-sums the whole list through the same view model.
 */
package com.zalsano.retail.view.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.AllotGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants.format
import com.zalsano.general.utils.Constants.setSelectAllOnFocus
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogAllotApproveBinding
import com.zalsano.retail.viewmodel.AllotViewModel

//查看调入单详情及审核
class AllotInOrderDetailDialog(private val orderId: String, private val type: Int, private val isShowBtn: Boolean) : BaseDialogFragment<DialogAllotApproveBinding>() {

    /**
     * Assigned in init. The observers in callback and every row's text watcher read this adapter's
     * data.
     */
    lateinit var mAdapter: BaseQuickAdapter<AllotGoodsBean, BaseViewHolder>
    override fun init() {
        if (!isShowBtn) {
            mViewBinding.buttonGroup.visibility=View.GONE
            mViewBinding.titleTv.text = "详情"
        }
        mAdapter = object : BaseQuickAdapter<AllotGoodsBean, BaseViewHolder>(R.layout.item_allot_goods) {
            override fun convert(holder: BaseViewHolder, item: AllotGoodsBean) {
                holder.setIsRecyclable(false)
                // The subtotal is recomputed on every bind as delivery price times goodsNum, with
                // a null price counted as 0. For example, price 2.5 and quantity 4 give 10.
                item.subtotalAmount = BigDecimalUtil.mul(item.deliveryPrice?.toDouble() ?: 0.0, item.goodsNum)
                // Row numbers are 1-based, taken from the item's position in the adapter.
                holder.setText(R.id.numberTv, (getItemPosition(item) + 1).toString())
                    .setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.barcodeTv, item.goodsBarCode)
                    .setEnabled(R.id.priceTv, false)
                    .setEnabled(R.id.goodsNumTv, isShowBtn)
                    .setText(R.id.priceTv, (item.deliveryPrice?.toDouble() ?: 0.0).format())
                    .setText(R.id.goodsNumTv, item.goodsNum.format())
                    .setText(R.id.amountTv, item.subtotalAmount.format())
                    .setSelectAllOnFocus(R.id.goodsNumTv, true)
                val text = holder.getView<EditText>(R.id.goodsNumTv)
                text.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            // Empty or non-numeric input is treated as 0.0, so clearing the field
                            // sets the quantity and subtotal to 0.
                            var number = if (it.toString().toDoubleOrNull() == null) "0.0" else it.toString()
                            // Quantities above orgGoodsNum are rejected. With orgGoodsNum 5,
                            // typing 7 resets the text to 5 and shows a warning. That setText runs
                            // this watcher again with 5, which passes the check and updates the
                            // item.
                            if (item.orgGoodsNum < number.toDouble()){
                                text.setText(item.orgGoodsNum.format())
                                ToastUtil.showWarn(requireActivity(), "数量不能大于调拨数量")
                                return
                            }
                            // The item is changed before the list is re-summed, so
                            // calculationTotal sees the new quantity. The totals come back through
                            // calculationData.
                            item.subtotalAmount = BigDecimalUtil.mul(item.deliveryPrice?.toDouble() ?: 0.0, number.toDouble())
                            item.goodsNum = number.toDouble()
                            holder.setText(R.id.amountTv, item.subtotalAmount.format())
                            allotViewModel.calculationTotal(mAdapter.data)
                        }
                    }
                })
            }
        }
        mViewBinding.goodsRv.adapter = mAdapter
        allotViewModel.getOrderDetail(orderId, type, resultCallback)//获取订单详情
    }

    override fun getViewBinding() = DialogAllotApproveBinding::class.java

    /**
     * The view model is scoped to the parent fragment, so order and total data are shared with it.
     */
    private val allotViewModel by viewModels<AllotViewModel>({ requireParentFragment() })

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // When approval succeeds, allotOrderResultData fires, and its observer dismisses
                // the dialog.
                allotViewModel.approveOrder(resultCallback)
            }

            override fun rightClick() {
                dismiss()
            }

        })
    }

    override fun callback() {
        // Each new order replaces the whole list, and its totals are then recomputed.
        allotViewModel.allotOrderData.observe(this) { order ->
            mAdapter.setList(order.goodsMapMVOList)
            allotViewModel.calculationTotal(mAdapter.data)
        }
        // The first value of the pair fills the total quantity and the second fills the total
        // amount.
        allotViewModel.calculationData.observe(this) { data ->
            mViewBinding.totalNumTv.text = data.first.format()
            mViewBinding.totalAmountTv.text = data.second.format()
        }
        allotViewModel.allotOrderResultData.observe(this) {
            dismiss()
        }
    }

    override fun width(): Int {
        return 700
    }
}
