/*
 * Shows one online order's detail screen and turns the operator's button presses into order-status
 * changes on the activity-scoped OnlineViewModel. The callback observers fill the header fields
 * and the goods list from the view model's LiveData, and they set orderType and orderStatus, which
 * the goods adapter and the click handlers read later. The single action button and the two-sided
 * button group call different view-model methods depending on the current status. Some of those
 * paths open a dialog first and pass its result on to the view model.
 */
package com.zalsano.retail.view.fragment.detail

import android.view.View
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.enums.OnlineOrderStatus
import com.zalsano.general.enums.OrderType
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.response.OrderGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.BigDecimalUtil.add
import com.zalsano.general.utils.Constants.format
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentOnlineDetailBinding
import com.zalsano.retail.view.dialog.CancelReasonDialog
import com.zalsano.retail.view.dialog.DeliveryDialog
import com.zalsano.retail.view.dialog.OnlineRefundDialog
import com.zalsano.retail.view.dialog.PickupCodeDialog
import com.zalsano.retail.view.dialog.ReceiverOrderDialog
import com.zalsano.retail.viewmodel.OnlineViewModel

class OnlineDetailFragment : BaseFragment<FragmentOnlineDetailBinding>() {
    /**
     * The view model is shared with the host activity, so the order detail and goods lists it
     * holds come from whatever loaded them at activity scope.
     */
    private val onlineDetailViewModel: OnlineViewModel by activityViewModels()

    /**
     * It is created in init and reused. Every later setList call rebinds rows through the same
     * convert logic.
     */
    private lateinit var goodsAdapter: BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>

    /**
     * This starts at 10 until an order detail arrives. Rows are formatted using whatever value it
     * holds when each row is bound.
     */
    private var orderType: Int = 10
    /**
     * This is the status the handlers act on. It can differ from the server's reOrdersStatus,
     * because callback maps it to self-pickup.
     */
    private var orderStatus = 0

    override fun init() {
        goodsAdapter = object :
            BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>(R.layout.item_order_detail, null) {
            override fun convert(holder: BaseViewHolder, item: OrderGoodsBean) {
                holder.setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.barcodeTv, item.barCode)
                    .setText(R.id.specTv, "")
                // Buy rows show the quantity including free items and the line's discount. Refund
                // rows show the refunded quantity and a discount worked out per unit. Any other
                // orderType leaves the quantity and money fields as the layout sets them.
                if (orderType == OrderType.BUY.id) {
                    // A null goodsNum counts as 0.0. For example, goodsNum 2.0 and giveNum 1.0
                    // display add(2.0, 1.0).
                    holder.setText(R.id.goodsNumTv, add(item.goodsNum ?: 0.0, item.giveNum).toString())
                        .setText(R.id.disAmountTv, format(item.discountMoney))
                        .setText(R.id.priceTv, format(item.retailPrice))
                        .setText(R.id.totalAmountTv, format(item.payPrice))
                } else if (orderType == OrderType.REFUND.id) {
                    holder.setText(R.id.goodsNumTv, item.refundNum.toString())
                        .setText(R.id.priceTv, format(item.retailPrice))
                        .setText(R.id.disAmountTv, format(BigDecimalUtil.sub(item.retailPrice, item.unitPrice)))
                        .setText(R.id.totalAmountTv, format(item.refundPrice))
                }
            }
        }
        mViewBinding.goodsRv.adapter = goodsAdapter
    }

    override fun addListener() {
        mViewBinding.acceptOrderBtn.setOnClickListener {
            // The button branches on the possibly remapped orderStatus. A received order without a
            // receiverId therefore goes to pickup rather than delivery. Statuses that match no
            // branch do nothing.
            if (orderStatus == OnlineOrderStatus.UN_RECEIVER.type) {
                receiver()
            } else if (orderStatus == OnlineOrderStatus.RECEIVER.type) {
                delivery()
            } else if (orderStatus == OnlineOrderStatus.SELF_MENTION.type) {
                pickup()
            } else if (orderStatus == OnlineOrderStatus.APPLY_REFUND.type) {
                // The dialog reports 0 for a refund, 1 for a refund with goods returned, and -1
                // for a refusal. Both refund choices request REFUNDED and differ only in the
                // boolean. Any other code is ignored.
                OnlineRefundDialog {
                    when(it) {
                        0 -> {
                            //退款
                            onlineDetailViewModel.refund(OnlineOrderStatus.REFUNDED.type, false, resultCallback)
                        }
                        1 -> {
                            //退货
                            onlineDetailViewModel.refund(OnlineOrderStatus.REFUNDED.type, true, resultCallback)
                        }
                        -1 -> {
                            //拒绝
                            onlineDetailViewModel.updateOrderStatus(OnlineOrderStatus.REFUSE_REFUND.type, "拒绝退款", resultCallback)
                        }
                    }
                }.show(childFragmentManager, "线上退款")
            }
        }

        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener{
            override fun leftClick() {
                // The left button completes the order only while it is in DELIVERY. In every other
                // status it prints.
                if (orderStatus == OnlineOrderStatus.DELIVERY.type) {
                    onlineDetailViewModel.updateOrderStatus(OnlineOrderStatus.ORDER_COMPLETED.type, null, resultCallback)
                } else {
                    onlineDetailViewModel.print()
                }
            }

            override fun rightClick() {
                XPopup.Builder(requireContext())
                    .asCustom(CancelReasonDialog(requireContext()) {
                        // A cancellation always requests ERROR_REFUNDED with the chosen reason and
                        // the extra true flag, whatever the current status is.
                        onlineDetailViewModel.updateOrderStatus(OnlineOrderStatus.ERROR_REFUNDED.type,
                            it.reason, resultCallback, true)
                    })
                    .show()
            }
        })
    }

    /**
     * The accept dialog returns a target status and a reason. The reason is forwarded only on
     * refusal, and statuses other than RECEIVER and REFUSE are dropped.
     */
    private fun receiver() {
        XPopup.Builder(requireContext())
            .asCustom(ReceiverOrderDialog(requireContext()) { type, reason ->
                if (type == OnlineOrderStatus.RECEIVER.type) {
                    onlineDetailViewModel.updateOrderStatus(OnlineOrderStatus.RECEIVER.type, null, resultCallback)
                } else if (type == OnlineOrderStatus.REFUSE.type){
                    onlineDetailViewModel.updateOrderStatus(OnlineOrderStatus.REFUSE.type, reason, resultCallback)
                }
            }).show()
    }

    private fun delivery() {
        // The dialog cannot be dismissed by back press or by tapping outside, so it closes only
        // through its own controls.
        DeliveryDialog()
            .apply { isCancelable = false }
            .show(childFragmentManager, "配送方式")
    }

    private fun pickup() {
        // When the pickup code dialog confirms, the order moves straight to ORDER_COMPLETED. As
        // with delivery, it cannot be cancelled.
        PickupCodeDialog {
            onlineDetailViewModel.updateOrderStatus(OnlineOrderStatus.ORDER_COMPLETED.type, null, resultCallback)
        }.apply { isCancelable = false }
            .show(childFragmentManager, "自提")
    }

    /**
     * The observers are tied to this fragment's lifecycle. Each new order detail rewrites every
     * field and the button state.
     */
    override fun callback() {
        onlineDetailViewModel.onlineOrderDetailData.observe(this) {
            // A null detail is skipped, so the previous order's values stay on screen.
            if (it != null) {
                orderType = it.orderType
                orderStatus = it.reOrdersStatus

                // A received order with no receiverId is treated as self-pickup: its local status
                // becomes SELF_MENTION and the fee and address lines are hidden. In every other
                // case these two lines are shown, even when receiverId is null.
                if (it.receiverId == null && orderStatus == OnlineOrderStatus.RECEIVER.type) {
                    orderStatus = OnlineOrderStatus.SELF_MENTION.type
                    mViewBinding.deliveryFeeTv.visibility = View.GONE
                    mViewBinding.contactAddressTv.visibility = View.GONE
                } else {
                    mViewBinding.deliveryFeeTv.visibility = View.VISIBLE
                    mViewBinding.contactAddressTv.visibility = View.VISIBLE
                }
                //配送方式
                if (it.receiverId == null) { //自提
                    mViewBinding.deliveryTypeTv.text = resources.getString(R.string.delivery_type, "自提")
                    mViewBinding.userinfoLayout.visibility = View.GONE
                } else {
                    mViewBinding.deliveryTypeTv.text = resources.getString(R.string.delivery_type, "配送")
                    mViewBinding.userinfoLayout.visibility = View.VISIBLE
                }
                mViewBinding.orderNoTv.text = resources.getString(R.string.order_no_str, it.orderNo)
                mViewBinding.timeTv.text = resources.getString(R.string.time, it.lastModifyDttm)
                mViewBinding.orderStatusTv.text = resources.getString(R.string.order_status, it.statusDesc)
                mViewBinding.appointmentTv.text = getString(R.string.appointmentTime, it.preDeliveryDttm)
                mViewBinding.actualAmountTv.text = format(it.amountReceived)
                mViewBinding.orderRemarksTv.text = "(${it.remarks})"

                mViewBinding.payTypeTv.text = resources.getString(R.string.pay_type_str,
                    PayType.getName(it.payType))
                mViewBinding.integralUsedTv.text = resources.getString(R.string.integral_deduction,
                    format(it.deductibleAmount))
                mViewBinding.contactNameTv.text = resources.getString(R.string.contact_name,
                    it.contact)
                mViewBinding.contactPhoneTv.text = resources.getString(R.string.contact_phone,
                    it.contactPhone)
                mViewBinding.contactAddressTv.text = resources.getString(R.string.contact_address,
                    it.address)
                mViewBinding.deliveryFeeTv.text = resources.getString(R.string.delivery_fee,
                    String.format(it.shippingFee))

                // This overwrites the statusDesc text set above with the name of the possibly
                // remapped status. For example, a received pickup order reads as SELF_MENTION
                // here.
                mViewBinding.orderStatusTv.text = resources.getString(R.string.order_status, OnlineOrderStatus.getName(orderStatus))
                // Button visibility is chosen from the server's reOrdersStatus rather than the
                // remapped one. For a received order, the receiverId check below gives the same
                // result as the remap.
                if (it.reOrdersStatus == OnlineOrderStatus.UN_RECEIVER.type) { //已支付，待接单
                    mViewBinding.acceptOrderBtn.visibility = View.VISIBLE
                    mViewBinding.acceptOrderBtn.text = "接单"
                    mViewBinding.buttonGroup.visibility = View.VISIBLE
                    mViewBinding.buttonGroup.setRightVisibility(View.GONE)
                } else if (it.reOrdersStatus == OnlineOrderStatus.RECEIVER.type) { //已接单
                    mViewBinding.acceptOrderBtn.visibility = View.VISIBLE
                    mViewBinding.buttonGroup.visibility = View.VISIBLE
                    // Delivery orders get the delivery label and the cancel button on the right.
                    // Pickup orders get the pickup label and no right button.
                    if (it.receiverId != null) {
                        mViewBinding.acceptOrderBtn.text = "配送"
                        mViewBinding.buttonGroup.setRightVisibility(View.VISIBLE)
                    } else {
                        mViewBinding.acceptOrderBtn.text = "自提"
                        mViewBinding.buttonGroup.setRightVisibility(View.GONE)
                    }
                } else if (it.reOrdersStatus == OnlineOrderStatus.SELF_MENTION.type) { //自提
                    mViewBinding.acceptOrderBtn.visibility = View.VISIBLE
                    mViewBinding.acceptOrderBtn.text = "自提"
                    mViewBinding.buttonGroup.visibility = View.VISIBLE
                    mViewBinding.buttonGroup.setRightVisibility(View.GONE)
                } else if (it.reOrdersStatus == OnlineOrderStatus.DELIVERY.type) { //配送
                    // While the order is being delivered, only the button group is shown, and its
                    // left button becomes the completion action handled in leftClick.
                    mViewBinding.acceptOrderBtn.visibility = View.GONE
                    mViewBinding.buttonGroup.visibility = View.VISIBLE
                    mViewBinding.buttonGroup.setLiftText("配送完成")
                    mViewBinding.buttonGroup.setRightVisibility(View.VISIBLE)
                } else if (it.reOrdersStatus == OnlineOrderStatus.ERROR_REFUNDED.type) { //订单取消-退款
                    mViewBinding.acceptOrderBtn.visibility = View.GONE
                    mViewBinding.buttonGroup.visibility = View.GONE
                } else if (it.reOrdersStatus == OnlineOrderStatus.ORDER_COMPLETED.type) { //完成
                    mViewBinding.acceptOrderBtn.visibility = View.GONE
                    mViewBinding.buttonGroup.visibility = View.GONE
                } else if (it.reOrdersStatus == OnlineOrderStatus.APPLY_REFUND.type) { //申请退款
                    mViewBinding.acceptOrderBtn.visibility = View.VISIBLE
                    mViewBinding.acceptOrderBtn.text = "退款"
                    mViewBinding.buttonGroup.visibility = View.GONE
                } else {
                    mViewBinding.acceptOrderBtn.visibility = View.GONE
                    mViewBinding.buttonGroup.visibility = View.GONE
                }

            }
        }

        onlineDetailViewModel.reasonListData.observe(this) {

        }

        // Each emission replaces the whole adapter list rather than appending to it.
        onlineDetailViewModel.orderGoodsListData.observe(this) {
            goodsAdapter.setList(it)
        }
    }

    /**
     * This supplies the binding class that the base fragment works with as mViewBinding.
     */
    override fun getViewBinding() = FragmentOnlineDetailBinding::class.java
}
