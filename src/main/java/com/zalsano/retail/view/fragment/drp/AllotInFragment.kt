/*
 * Lists the orders loaded by AllotViewModel.getAllotInOrderList and opens AllotInOrderDetailDialog
 * for a chosen one. init requests the list and attaches an adapter to orderRv, and callback passes
 * each list that orderListData emits to that adapter. Any value on allotOrderResultData navigates
 * up. init must run before addListener and callback, because both use the lateinit adapter that
 * init creates.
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
import com.zalsano.retail.databinding.FragmentAllotInBinding
import com.zalsano.retail.view.dialog.AllotInOrderDetailDialog
import com.zalsano.retail.viewmodel.AllotViewModel

class AllotInFragment: BaseFragment<FragmentAllotInBinding>() {

    private val allotViewModel by viewModels<AllotViewModel>()

    private lateinit var orderAdapter: BaseQuickAdapter<AllotOrderBean, BaseViewHolder>

    override fun init() {
        allotViewModel.getAllotInOrderList(resultCallback = getResultCallback())
        orderAdapter = object :
            BaseQuickAdapter<AllotOrderBean, BaseViewHolder>(R.layout.item_allot_order, null) {
            override fun convert(holder: BaseViewHolder, item: AllotOrderBean) {
                // The row number is the item's index plus one, so the first order shows 1 and the
                // third shows 3.
                holder.setText(R.id.numberTv, (getItemPosition(item) + 1).toString())
                        .setVisible(R.id.auditLayout, true)
                        .setEnabled(R.id.auditBtn, item.auditStatus != 20)
                        .setVisible(R.id.auditBtn, item.auditStatus != 20)
                        .setText(R.id.orderNoTv, Html.fromHtml("<u>${item.orderNo}</u>"))
                        .setText(R.id.storeNameTv, item.distributionStoreName)
                        .setText(R.id.moneyTv, item.billAmount)
                        .setText(R.id.timeTv, item.createDttm)
            }
        }
        mViewBinding.orderRv.adapter = orderAdapter
    }

    override fun getViewBinding(): Class<FragmentAllotInBinding> =
        FragmentAllotInBinding::class.java

    override fun addListener() {
        // Both the audit button and the underlined order number send clicks to the child-click
        // listener below, so either one opens the same dialog.
        orderAdapter.addChildClickViewIds(R.id.auditBtn, R.id.orderNoTv)

        mViewBinding.backBtn.setOnClickListener { findNavController().navigateUp() }

        orderAdapter.setOnItemChildClickListener { _, _, position ->
            val item = orderAdapter.getItem(position)
            // The last argument is false when auditStatus is 20, matching the hidden audit button
            // in the row.
            AllotInOrderDetailDialog(
                item.id,
                1,
                item.auditStatus != 20
            )
                .apply {
                    // The dialog cannot be closed with the back button or by touching outside it.
                    isCancelable = false
                }.show(childFragmentManager, "调拨入库")
        }
    }

    override fun callback() {
        allotViewModel.orderListData.observe(this) {
            // setList replaces the adapter's whole list, so each emission redraws every row.
            orderAdapter.setList(it)
        }
        allotViewModel.allotOrderResultData.observe(this) {
            findNavController().navigateUp()
        }
    }
}
