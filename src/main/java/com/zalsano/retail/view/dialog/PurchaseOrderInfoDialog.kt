/*
 * Shows one purchase order's goods and totals in a read-only dialog, loaded by the given orderId.
 * init builds the row adapter, attaches it to the list and asks the view model for the order.
 * callback observes the view model's order data and fills the list and the summary fields from it.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.PurchaseGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants.format
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogPurchaseOrderInfoBinding
import com.zalsano.retail.viewmodel.PurchaseViewModel

/**
 * @description 采购单信息
 */
class PurchaseOrderInfoDialog(private val orderId: String) :
    BaseDialogFragment<DialogPurchaseOrderInfoBinding>() {

    /**
     * Scoped to this dialog fragment by viewModels(), so each dialog instance gets its own view
     * model.
     */
    private val purchaseViewModel: PurchaseViewModel by viewModels()

    /**
     * Assigned in init; the observer in callback reads it, so reading it before init runs throws.
     */
    private lateinit var goodsAdapter: BaseQuickAdapter<PurchaseGoodsBean, BaseViewHolder>


    override fun width(): Int {
        return 700
    }


    override fun init() {

        goodsAdapter = object : BaseQuickAdapter<PurchaseGoodsBean, BaseViewHolder>(R.layout.item_purchase_goods) {
            override fun convert(holder: BaseViewHolder, item: PurchaseGoodsBean) {

                // 商品总价
                item.totalPrice = BigDecimalUtil.mul(item.price ?: 0.0, item.goodsNum)

                // The row number is the position plus one, so the first row shows "1". The input
                // views are disabled so the rows only display values. The amount shown is the
                // totalPrice set just above, with a null price treated as 0.0.
                holder
                    .setText(R.id.numberTv, "${getItemPosition(item) + 1}")
                    .setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.barcodeTv, item.barCode)
                    .setEnabled(R.id.goodsNumTv, false)
                    .setEnabled(R.id.giveNumTv, false)
                    .setEnabled(R.id.purchasePriceTv, false)
                    .setText(R.id.purchasePriceTv, item.price?.format())
                    .setText(R.id.goodsNumTv, item.goodsNum.format())
                    .setText(R.id.giveNumTv, item.giveGoodsNum.format())
                    .setText(R.id.amountTv, item.totalPrice.format())
            }
        }.apply {
            // Attaches the adapter to the RecyclerView inside apply, once it is built.
            mViewBinding.goodsRv.adapter = this
        }

        // 获取订单详情列表
        purchaseViewModel.getPurchaseStorageOrder(orderId, getResultCallback())
    }


    override fun getViewBinding() = DialogPurchaseOrderInfoBinding::class.java


    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }
    }


    override fun callback() {
        purchaseViewModel.orderInfoData.observe(this) {
            // setList replaces the rows. The totals come from the order's own fields, not from
            // summing the rows. The give-quantity total is cleared to an empty string.
            goodsAdapter.setList(it.pcGoodsMapList)
            mViewBinding.totalNumTv.text = it.goodsNum.format()
            mViewBinding.totalAmountTv.text = it.orderAmt.format()
            mViewBinding.totalGiveNumTv.text = ""
        }
    }

}
