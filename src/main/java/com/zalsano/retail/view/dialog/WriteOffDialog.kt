/*
 * Lists exception orders from OrderViewModel, lets the user select one, and writes it off against
 * oriAmount. callback() registers observers and calls queryExceptOrder, whose result fills
 * orderAdapter. Selection lives in each OrderBean's isSelected flag, which the click handlers and
 * the payResult observer both read. A non-empty payment result is passed to resultCallBack with
 * the order number, and then the dialog closes.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.request.PayBean
import com.zalsano.general.model.response.OrderBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogUpdateAmountBinding
import com.zalsano.retail.viewmodel.OrderViewModel
import com.zalsano.retail.weidget.ButtonGroup

/**
 * oriAmount is compared by exact equality with amountReceived, so a selected order whose
 * amountReceived is null never matches.
 */
class WriteOffDialog(
    private val oriAmount : Double,
    val resultCallBack: ((String,List<PayBean>) -> Unit)
) : BaseDialogFragment<DialogUpdateAmountBinding>() {

    private val orderViewModel: OrderViewModel by viewModels()

    override fun getViewBinding(): Class<DialogUpdateAmountBinding> {
        return DialogUpdateAmountBinding::class.java
    }

    override fun init() {
        // Rows are numbered from 1 by item position, and a missing amountReceived is shown as a
        // formatted 0.0.
        orderAdapter = object : BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_except_order, null) {
            override fun convert(holder: BaseViewHolder, item: OrderBean) {
                holder.apply {
                    setText(R.id.noTv,getItemPosition(item).plus(1).toString())
                    setText(R.id.orderNoTv,item.orderNo)
                    setText(R.id.amountTv,Constants.format(item.amountReceived ?: 0.0))
                    setText(R.id.timeTv,item.createDttm)
                }
                holder.itemView.isSelected = item.isSelected
            }
        }
        with(mViewBinding.excOrderRv) {
            adapter = orderAdapter
        }
    }
    /**
     * Assigned in init(); addListener() and callback() use it, and reading it before init()
     * throws.
     */
    private lateinit var orderAdapter : BaseQuickAdapter<OrderBean, BaseViewHolder>
    override fun addListener() {
        // Every bean is cleared before the clicked one is set, so at most one is selected; a full
        // refresh is used because the earlier selected position is not tracked.
        orderAdapter.setOnItemClickListener { adapter, view, position ->
            orderAdapter.data.forEach {
                it.isSelected = false
            }
            orderAdapter.getItem(position).isSelected = true
            orderAdapter.notifyDataSetChanged()
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }
            override fun rightClick() {
                // Only the first selected bean is used.
                val filterList = orderAdapter.data.filter { it.isSelected }
                if (!filterList.isNullOrEmpty()){
                    // only an order whose received amount equals the original amount can be written off
                    if (filterList[0].amountReceived != oriAmount){
                        ToastUtil.showWarn(requireActivity(), "请选择正确的金额进行核销")
                        return
                    }
                    orderViewModel.exceptOrderPayResult(filterList[0].orderNo,resultCallback)
                }else{
                    ToastUtil.showWarn(requireActivity(), "请选择需要核销的订单")
                }
            }
        })
    }

    override fun width(): Int {
        return 600
    }

    override fun callback() {
        with(orderViewModel.orderListData) {
            observe(this@WriteOffDialog) {
                orderAdapter.setList(it)
            }
        }
        // orderListData gives no earlier value to a new observer, and its load may finish before the
        // first suspension: it starts once the observer is there
        orderViewModel.queryExceptOrder()
        with(orderViewModel.payResult) {
            observe(this@WriteOffDialog){
                // An empty list means the order cannot be written off. Otherwise the selection is
                // read again here rather than at click time, so changing it before the result
                // arrives changes the order number that is passed on.
                if (it.isEmpty()){
                    ToastUtil.showWarn(requireActivity(), "此订单不能进行核销")
                }else{
                    val filterList = orderAdapter.data.filter { it.isSelected }
                    if (!filterList.isNullOrEmpty()){
                        resultCallBack.invoke(filterList[0].orderNo,it)
                        dismiss()
                    }
                }
            }
        }
    }
}
