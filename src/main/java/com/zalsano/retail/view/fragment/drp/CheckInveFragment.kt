/*
 * Shows the list of stock-check orders that StockViewModel loads, numbering each row and
 * underlining its order number. Tapping an order number opens a detail dialog for that order. init
 * builds the adapter and starts the first load. callback replaces the rows whenever orderListData
 * emits, and reloads the list whenever checkInveResult emits. addListener wires the back, check
 * and row-click actions. mAdapter is lateinit, so callback and addListener rely on init having
 * assigned it first.
 */
package com.zalsano.retail.view.fragment.drp

import android.text.Html
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.model.response.CheckInveOrderBean
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentCheckInveBinding
import com.zalsano.retail.view.dialog.CheckInveDetailDialog
import com.zalsano.retail.viewmodel.StockViewModel

class CheckInveFragment : BaseFragment<FragmentCheckInveBinding>() {
    private val stockViewModel: StockViewModel by viewModels()
    private lateinit var mAdapter: BaseQuickAdapter<CheckInveOrderBean, BaseViewHolder>

    override fun getViewBinding(): Class<FragmentCheckInveBinding> {
        return FragmentCheckInveBinding::class.java
    }

    override fun init() {
        mAdapter = object : BaseQuickAdapter<CheckInveOrderBean, BaseViewHolder>(
            R.layout.item_check_inve_order
        ) {
            override fun convert(holder: BaseViewHolder, item: CheckInveOrderBean) {
                // Row numbers start at 1: the item at adapter index 0 shows "1", index 4 shows
                // "5".
                holder.setText(R.id.numberTv, getItemPosition(item).plus(1).toString())
                    .setText(R.id.orderNoTv, Html.fromHtml("<u>" + item.orderNo + "</u>"))
                    .setText(R.id.warehouseTv, item.warehouseName)
                    .setText(R.id.timeTv, item.createDttm)
            }
        }
        mViewBinding.orderRv.adapter = mAdapter
        stockViewModel.checkList(resultCallback = getResultCallback())
    }

    override fun callback() {
        stockViewModel.orderListData.observe(this) {
            mAdapter.setList(it)
        }
        // Any emission triggers a fresh reload, whatever its value, so the list reflects the
        // latest check.
        stockViewModel.checkInveResult.observe(this) {
            stockViewModel.checkList(resultCallback = getResultCallback())
        }
    }

    override fun addListener() {
        // Registering orderNoTv is what makes the child click listener below fire for that view.
        mAdapter.addChildClickViewIds(R.id.orderNoTv)

        mViewBinding.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        mViewBinding.checkInveBtn.setOnClickListener {
            findNavController().navigate(R.id.checkInveGoodsAction)
        }

        mAdapter.setOnItemChildClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            // Only the order's id is passed to the dialog.
            val dialog = CheckInveDetailDialog(data.id)
            // A back press or an outside touch will not close the dialog.
            dialog.isCancelable = false
            dialog.show(childFragmentManager, "盘点")
        }
    }
}
