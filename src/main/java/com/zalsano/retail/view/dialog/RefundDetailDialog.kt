/*
 * A read-only dialog that lists each refund payment line from the OrderDetailBean list passed to
 * the constructor. init builds the adapter and loads that list once. Both buttons only dismiss the
 * dialog. callback is empty because no view model data is observed here.
 */
package com.zalsano.retail.view.dialog

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.response.OrderDetailBean
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogRefundDetailBinding

class RefundDetailDialog(private val refundInfo: List<OrderDetailBean>): BaseDialogFragment<DialogRefundDetailBinding>() {

    private lateinit var mAdapter: BaseQuickAdapter<OrderDetailBean, BaseViewHolder>

    override fun getViewBinding(): Class<DialogRefundDetailBinding> = DialogRefundDetailBinding::class.java

    override fun init() {
        mAdapter = object : BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.item_refund_type) {
            override fun convert(holder: BaseViewHolder, item: OrderDetailBean) {
                // Fills the refund_type_money string resource with the payment name and
                // refundPrice, then parses it as HTML. If otherPayName is present, it is appended
                // in parentheses: a pay name "X" with otherPayName "Y" becomes "X(Y)".
                holder.setText(
                    R.id.refundAmountTv,
                    Html.fromHtml(resources.getString(R.string.refund_type_money, if (item.otherPayName.isNullOrEmpty()) PayType.getName(item.payType) else PayType.getName(item.payType) + "(${item.otherPayName})", item.refundPrice))
                )
            }
        }
        mViewBinding.refundTypeRv.adapter = mAdapter
        // The rows appear in the same order as the constructor list.
        mAdapter.setList(refundInfo)
    }

    override fun addListener() {
        mViewBinding.refundDetailBtnGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener{
            override fun leftClick() {
                dismiss()
            }
            override fun rightClick() {
                dismiss()
            }
        })
    }

    override fun callback() {
    }

    override fun width(): Int = 500
}
