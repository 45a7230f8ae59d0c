/*
 * Shows one take-out order's details and goods, and sends cancel, refund-approve and refund-reject
 * actions to a view model shared with the parent fragment. init builds the goods list adapter,
 * addListener wires the buttons to view model calls that report back through resultCallback, and
 * callback observes the order detail and goods LiveData to fill the views. Which action buttons
 * show depends first on orderStatus, then on orderRefundStatus.
 */
package com.zalsano.retail.view.fragment.detail

import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.model.response.TakeOutGoodsBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentTakeOutDetailBinding
import com.zalsano.retail.view.dialog.ReasonDialog
import com.zalsano.retail.viewmodel.TakeOutViewModel

class TakeOutDetailFragment : BaseFragment<FragmentTakeOutDetailBinding>() {
    /**
     * Scoped to the parent fragment, so this fragment shares one TakeOutViewModel instance with
     * its parent. It must be hosted inside a parent fragment, or requireParentFragment throws on
     * first access.
     */
    private val takeOutViewModel: TakeOutViewModel by viewModels(::requireParentFragment)

    private lateinit var goodsAdapter: BaseQuickAdapter<TakeOutGoodsBean, BaseViewHolder>

    override fun getViewBinding() = FragmentTakeOutDetailBinding::class.java

    private var orderStatus = 0

    override fun init() {
        // Binds each goods row. The discount, unit price and line total all go through
        // Constants.format, while the quantity is shown as a plain integer string.
        goodsAdapter = object :BaseQuickAdapter<TakeOutGoodsBean, BaseViewHolder>(R.layout.item_take_out_goods) {
            override fun convert(viewHolder: BaseViewHolder, item: TakeOutGoodsBean) {
                viewHolder.setText(R.id.goodsNameTv, item.name)
                    .setText(R.id.goodsNumTv, item.num.toString())
                    .setText(R.id.disAmountTv, Constants.format(item.itemDisc))
                    .setText(R.id.priceTv, Constants.format(item.price))
                    .setText(R.id.totalAmountTv, Constants.format(item.totalPrice))
            }
        }
        mViewBinding.goodsRv.adapter = goodsAdapter
    }

    override fun addListener() {
        mViewBinding.cancelBtn.setOnClickListener {
            // The dialog hands back an expired flag and a reason text, which go straight to
            // cancelOrder.
            val dialog = ReasonDialog { expired, reason ->
                takeOutViewModel.cancelOrder(expired, reason, resultCallback)
            }
            // The dialog cannot be dismissed by back press or by touching outside, so it closes
            // only through its own buttons.
            dialog.isCancelable = false
            dialog.show(childFragmentManager, "取消原因")
        }

        mViewBinding.agreeBtn.setOnClickListener {
            // Only resultCallback is passed by name, so the other takeOutRefund parameters keep
            // their defaults for approval.
            takeOutViewModel.takeOutRefund(resultCallback = resultCallback)
        }

        mViewBinding.rejectBtn.setOnClickListener {
            // Touching outside does not close this popup, so typed text is not lost by a stray
            // tap.
            XPopup.Builder(requireContext())
                .maxWidth(400)
                .dismissOnTouchOutside(false)
                .asInputConfirm("拒绝",  "" , "输入拒绝原因") {
                    // Rejection calls the same takeOutRefund as approval, but passes 4 and the
                    // entered reason text.
                    takeOutViewModel.takeOutRefund((4), it, resultCallback)
                }.show()
        }

        mViewBinding.buttonGroup.setOnGroupListener(object :ButtonGroup.OnClickGroupListener{
            override fun leftClick() {
                takeOutViewModel.print()
            }

            override fun rightClick() {

            }
        })
    }

    override fun callback() {
        takeOutViewModel.orderDetailData.observe(this) {
            // A null emission is ignored, so the views keep whatever the last non-null order
            // showed.
            it ?: return@observe
            orderStatus = it.reOrdersStatus
            mViewBinding.run {
                orderNoTv.text = resources.getString(R.string.order_no_str, it.orderNo)
                timeTv.text = resources.getString(R.string.time, it.lastModifyDttm)
                orderStatusTv.text = resources.getString(
                    R.string.order_status,
                    takeOutViewModel.getOrderStatus(it.orderStatus, it.orderRefundStatus)
                )
                actualAmountTv.text = Constants.format(it.merchantPrice)
                productAmountTv.text = resources.getString(
                    R.string.product_amount,
                    Constants.format(it.productPrice)
                )
                orderRemarksTv.text = "(${it.userNote})"
                contactNameTv.text = resources.getString(R.string.contact_name, it.name)
                contactPhoneTv.text = resources.getString(R.string.contact_phone, it.phone)
                contactAddressTv.text = resources.getString(R.string.contact_address, it.address)
                deliveryFeeTv.text = resources.getString(R.string.delivery_fee, Constants.format(it.deliveryFee))

                payTypeTv.text = resources.getString(
                    R.string.pay_type_str,
                    if (it.paytype == 1) "线下支付" else "在线支付"
                )
                deliveryTypeTv.text = getString(R.string.delivery_type, takeOutViewModel.getDeliveryType(it.orderType))

                // An orderStatus of -1 or 100 hides all three action buttons and returns early, so
                // orderRefundStatus is never checked for these orders.
                if (it.orderStatus == -1 || it.orderStatus == 100) {
                    cancelBtn.visibility = View.GONE
                    agreeBtn.visibility = View.GONE
                    rejectBtn.visibility = View.GONE
                    return@observe
                }

                // For example, orderStatus 2 with refund status 1 shows only approve and reject.
                // Refund status 0 shows only cancel, and any other value hides all three.
                when (it.orderRefundStatus) {
                    0 -> {
                        cancelBtn.visibility = View.VISIBLE
                        agreeBtn.visibility = View.GONE
                        rejectBtn.visibility = View.GONE
                    }
                    1 -> {
                        cancelBtn.visibility = View.GONE
                        agreeBtn.visibility = View.VISIBLE
                        rejectBtn.visibility = View.VISIBLE
                    }
                    else -> {
                        cancelBtn.visibility = View.GONE
                        agreeBtn.visibility = View.GONE
                        rejectBtn.visibility = View.GONE
                    }
                }
            }
        }

        takeOutViewModel.orderGoodsData.observe(this) {
            // setList replaces the whole list with each emission instead of appending to it.
            goodsAdapter.setList(it)
        }
    }
}
