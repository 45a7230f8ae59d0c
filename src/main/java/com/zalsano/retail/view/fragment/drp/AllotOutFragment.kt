/*
 * Lists outbound transfer orders. init asks AllotViewModel for the list and builds the row
 * adapter. callback pushes each orderListData emission into that adapter with setList. addListener
 * wires the back button, transfer navigation and order-number taps that open a detail dialog.
 * addListener reads the lateinit orderAdapter, so init must run first.
 */
package com.zalsano.retail.view.fragment.drp

import android.text.Html
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.model.response.AllotOrderBean
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentAllotOutBinding
import com.zalsano.retail.view.dialog.AllotInOrderDetailDialog
import com.zalsano.retail.viewmodel.AllotViewModel

/**
 * 调拨出库
 */
class AllotOutFragment:BaseFragment<FragmentAllotOutBinding>() {

    private val allotViewModel:AllotViewModel by viewModels()

    /**
     * Assigned in init; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var orderAdapter:BaseQuickAdapter<AllotOrderBean,BaseViewHolder>

    override fun init() {
        allotViewModel.getAllotOutOrderList(resultCallback = getResultCallback())
        orderAdapter = object : BaseQuickAdapter<AllotOrderBean, BaseViewHolder>(R.layout.item_allot_order, null ){
            override fun convert(holder: BaseViewHolder, item: AllotOrderBean) {
                // The row number is the item's position plus one, so the first order shows 1.
                holder.setText(R.id.numberTv,"${getItemPosition(item)+1}")
                    .setText(R.id.orderNoTv,Html.fromHtml("<u>${item.orderNo}</u>"))
                    .setText(R.id.storeNameTv,item.requireStoreName)
                    .setText(R.id.moneyTv,item.billAmount)
                    .setText(R.id.timeTv,item.createDttm)
            }
        }
        getMViewBinding().orderRv.adapter = orderAdapter
    }

    override fun addListener() {
        // Only the order-number view is registered, so taps elsewhere on a row never reach the
        // child click listener.
        orderAdapter.addChildClickViewIds(R.id.orderNoTv)
        getMViewBinding().backBtn.setOnClickListener { findNavController().navigateUp() }
        getMViewBinding().allotBtn.setOnClickListener {
            findNavController().navigate(R.id.allotGoodsAction)
        }

        orderAdapter.setOnItemChildClickListener { _, _, position ->
            val item = orderAdapter.getItem(position)
            // The third argument is true for every audit status except 20.
            AllotInOrderDetailDialog(
                item.id,
                2,
                item.auditStatus != 20
            ).apply {
                // Back presses and outside touches cannot dismiss the dialog.
                isCancelable = false
            }.show(childFragmentManager,"调拨入库")
        }
    }

    override fun callback() {
        allotViewModel.orderListData.observe(this){
            orderAdapter.setList(it)
        }
    }

    override fun getViewBinding() = FragmentAllotOutBinding::class.java
}
