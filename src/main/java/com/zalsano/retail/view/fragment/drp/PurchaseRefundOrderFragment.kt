/*
 * Lists purchase refund orders and opens a detail dialog when an order number is tapped. init
 * starts the list request and builds the adapter. callback pushes each list from the view model's
 * refundOrderData into that adapter. addListener wires the back button, the new-order navigation
 * and the order-number taps. addListener needs orderAdapter to have been assigned in init already,
 * or the lateinit access throws.
 */
package com.zalsano.retail.view.fragment.drp

import android.text.Html
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.model.response.PurchaseRefundOrderBean
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentPurchasingRefundBinding
import com.zalsano.retail.view.dialog.PurchaseRefundOrderInfoDialog
import com.zalsano.retail.viewmodel.PurchaseViewModel

class PurchaseRefundOrderFragment:BaseFragment<FragmentPurchasingRefundBinding>() {

    private val purchaseViewModel:PurchaseViewModel by viewModels()
    private lateinit var orderAdapter: BaseQuickAdapter<PurchaseRefundOrderBean, BaseViewHolder>

    override fun getViewBinding():Class<FragmentPurchasingRefundBinding> = FragmentPurchasingRefundBinding::class.java

    override fun init() {
        resultCallback.let {
            // Hands the fragment's resultCallback to the request; the loaded orders come back
            // through refundOrderData, not through a return value.
            purchaseViewModel.purchaseRefundOrderList(resultCallback = it)
        }
        orderAdapter = object:BaseQuickAdapter<PurchaseRefundOrderBean,BaseViewHolder>(R.layout.item_purchase_storage_order){
            override fun convert(holder: BaseViewHolder, item: PurchaseRefundOrderBean) {
                // Row numbers are one-based: the item at position 0 shows "1". getItemPosition
                // looks the item up in the adapter's current data.
                holder.setText(R.id.numberTv,(getItemPosition(item) + 1).toString())
                    .setText(R.id.orderNoTv, Html.fromHtml("<u>${item.orderNo}</u>"))
                    .setText(R.id.supplierTv,item.supplierName)
                    .setText(R.id.moneyTv,item.billAmt)
            }
        }
        mViewBinding.purchaseRv.adapter = orderAdapter
    }

    override fun addListener() {
        // Only taps on orderNoTv reach the child click listener below; taps elsewhere in the row
        // do nothing.
        orderAdapter.addChildClickViewIds(R.id.orderNoTv)
        mViewBinding.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        mViewBinding.addStorageOrderBtn.setOnClickListener {
            findNavController().navigate(R.id.purchaseRefundGoodsAction)
        }
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            val orderBean = orderAdapter.data[position]
            PurchaseRefundOrderInfoDialog(orderBean.id).show(childFragmentManager,"退货单详情")
        }
    }

    override fun callback() {
        purchaseViewModel.refundOrderData.observe(this){
            // Each emission replaces the whole list rather than appending.
            orderAdapter.setList(it)
        }
    }

}
