/*
 * Shows one purchase refund order, looked up by id, as a read-only list of goods lines with the
 * order's total amount. init attaches the list adapter before asking the view model for the order
 * and passes the base class's result callback. The answer comes back through refundOrderInfoData,
 * which callback observes to fill the list and the total. Each row works out its own line amount
 * from price and quantity.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.PurchaseGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogPurchaseRefundOrderInfoBinding
import com.zalsano.retail.viewmodel.PurchaseViewModel

class PurchaseRefundOrderInfoDialog(private val orderId: Int) : BaseDialogFragment<DialogPurchaseRefundOrderInfoBinding>() {

    private val purchaseViewModel: PurchaseViewModel by viewModels()

    private lateinit var goodsAdapter: BaseQuickAdapter<PurchaseGoodsBean, BaseViewHolder>

    override fun width(): Int  = 700

    override fun init() {
        goodsAdapter = object : BaseQuickAdapter<PurchaseGoodsBean, BaseViewHolder>(R.layout.item_purchase_goods) {
            override fun convert(holder: BaseViewHolder, item: PurchaseGoodsBean) {
                // The line amount is price times goodsNum, with a missing price counted as 0.0.
                // For example, a price of 2.5 and 4 units gives 10. The result is stored on the
                // item so amountTv can show it.
                item.totalPrice = BigDecimalUtil.mul(item.price ?: 0.0, item.goodsNum)
                // The row number is the item's position plus one. The price, quantity and give
                // fields are disabled, so rows are display only.
                holder
                    .setText(R.id.numberTv, (getItemPosition(item) + 1).toString())
                    .setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.barcodeTv, item.barCode)
                    .setEnabled(R.id.purchasePriceTv, false)
                    .setEnabled(R.id.goodsNumTv, false)
                    .setEnabled(R.id.giveNumTv, false)
                    .setText(R.id.purchasePriceTv, item.price?.let { Constants.format(it) })
                    .setText(R.id.goodsNumTv, "${Constants.format(item.goodsNum)}")
                    .setText(R.id.giveNumTv, "${Constants.format(item.giveGoodsNum)}")
                    .setText(R.id.amountTv, "${Constants.format(item.totalPrice)}")
            }
        }

        getMViewBinding().goodsRv.adapter = goodsAdapter

        purchaseViewModel.getPurchaseRefundOrder(orderId, getResultCallback())
    }

    override fun addListener() {
        getMViewBinding().closeBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun callback() {
        purchaseViewModel.refundOrderInfoData
            .observe(this) {
                // setList replaces every row with the returned goods. The total give count is left
                // blank.
                goodsAdapter.setList(it.goodsMapList)
                getMViewBinding().totalAmountTv.text = "${Constants.format(it.billAmt)}"
                getMViewBinding().totalGiveNumTv.text = ""
            }
    }

    override fun getViewBinding(): Class<DialogPurchaseRefundOrderInfoBinding> = DialogPurchaseRefundOrderInfoBinding::class.java
}
