/*
 * Shows the purchase storage orders held by PurchaseViewModel and lets the user open one or start
 * a new one. init requests the list and builds the adapter, callback puts each list that
 * storageOrderData emits into that adapter, and addListener wires the back, add and order-number
 * taps. orderAdapter is lateinit, so init must run before addListener or callback touch it.
 */
package com.zalsano.retail.view.fragment.drp

import android.text.Html
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.model.response.PurchaseStorageOrderBean
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentPurchasingStorageBinding
import com.zalsano.retail.view.dialog.PurchaseOrderInfoDialog
import com.zalsano.retail.viewmodel.PurchaseViewModel

class PurchasingStorageFragment : BaseFragment<FragmentPurchasingStorageBinding>() {

    /**
     * Scoped to the hosting activity, so other fragments of the same activity share this instance.
     */
    private val purchaseViewModel by activityViewModels<PurchaseViewModel>()

    override fun getViewBinding(): Class<FragmentPurchasingStorageBinding> {
        return FragmentPurchasingStorageBinding::class.java
    }

    private lateinit var orderAdapter: BaseQuickAdapter<PurchaseStorageOrderBean, BaseViewHolder>

    override fun init() {
        purchaseViewModel.getPurchaseStorageOrderList(resultCallback = resultCallback)

        orderAdapter = object :
            BaseQuickAdapter<PurchaseStorageOrderBean, BaseViewHolder>(R.layout.item_purchase_storage_order) {
            override fun convert(holder: BaseViewHolder, item: PurchaseStorageOrderBean) {
                // Row numbers start at one, so the item at position 2 shows "3".
                holder.setText(R.id.numberTv, (getItemPosition(item) + 1).toString())
                    .setText(R.id.orderNoTv,Html.fromHtml("<u>${item.orderNo}</u>"))
                    .setText(R.id.supplierTv, item.supplierName)
                    .setText(R.id.moneyTv, item.orderAmt)
            }
        }
        mViewBinding.purchaseRv.adapter = orderAdapter
        // When the view model already has a supplier, the screen moves straight to the purchase
        // goods destination without waiting for a tap.
        if (purchaseViewModel.hasSupplier()) Navigation.findNavController(mViewBinding.addStorageOrderBtn)
            .navigate(R.id.purchaseGoodsAction)
    }

    override fun addListener() {
        // Registering orderNoTv here lets the child click listener below receive taps on the
        // underlined order number.
        orderAdapter.addChildClickViewIds(R.id.orderNoTv)
        mViewBinding.backBtn.setOnClickListener { findNavController().navigateUp() }
        mViewBinding.addStorageOrderBtn.setOnClickListener {
            findNavController().navigate(
                R.id.purchaseGoodsAction
            )
        }
        orderAdapter.setOnItemChildClickListener { _, _, position ->
            val bean = orderAdapter.data[position]
            PurchaseOrderInfoDialog(bean.id).show(childFragmentManager, "入库单详情")
        }

    }

    override fun callback() {
        purchaseViewModel.storageOrderData.observe(this) { list -> orderAdapter.setList(list) }
    }

}
