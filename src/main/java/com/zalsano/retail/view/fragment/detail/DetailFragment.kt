/*
 * Shows the details of one retail sale or refund order by observing LiveData on an OrderViewModel
 * that it shares with its parent fragment. init builds the goods list adapter and the
 * payment-breakdown adapter. addListener wires the print and refund buttons. callback subscribes
 * to the order header, goods lines, payment types, member info and refund results. The orderType
 * field is set from the header and read by the goods rows and the print button, so rows only show
 * the right columns once the header has arrived. hasGoods is reset by each header update and set
 * by the goods observer to decide whether a refund is still offered.
 */
package com.zalsano.retail.view.fragment.detail

import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.enums.OrderType
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.response.OrderDetailBean
import com.zalsano.general.model.response.OrderGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentOrderDetailsBinding
import com.zalsano.retail.viewmodel.OrderViewModel

class DetailFragment : BaseFragment<FragmentOrderDetailsBinding>() {

    private lateinit var goodsAdapter: BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>
    /**
     * The view model is scoped to the parent fragment, so this screen reads and writes the same
     * order state as any sibling fragment using that scope.
     */
    private val orderViewModel by viewModels<OrderViewModel>({ requireParentFragment() })
    /**
     * Stays BUY until the first header arrives. Any other order type id leaves row prices unset
     * and makes the print button do nothing.
     */
    private var orderType = OrderType.BUY.id
    /**
     * Becomes true when at least one line still has units that were not refunded.
     */
    private var hasGoods = false
    private lateinit var mPayAdapter: BaseQuickAdapter<OrderDetailBean, BaseViewHolder>

    override fun getViewBinding(): Class<FragmentOrderDetailsBinding> =
        FragmentOrderDetailsBinding::class.java

    override fun init() {
        goodsAdapter = object : BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>(R.layout.item_order_detail) {
            override fun convert(holder: BaseViewHolder, item: OrderGoodsBean) {
                holder.setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.specTv, item.goodsUnitName)
                // For a sale, the quantity shown is bought plus gifted, and the discount is
                // retailPrice × quantity − payPrice. For example, price 10 with 2 bought and 1
                // gifted, paid 20, shows quantity 3 and discount 10. A null goodsNum counts as 0.
                if (orderType == OrderType.BUY.id) {
                    holder.setText(R.id.goodsNumTv, BigDecimalUtil.add(item.goodsNum?:0.0, item.giveNum).toString())
                        .setText(R.id.disAmountTv,
                            Constants.format(
                                BigDecimalUtil.sub(
                                    BigDecimalUtil.mul(item.retailPrice, BigDecimalUtil.add(item.goodsNum?:0.0, item.giveNum)),
                                    item.payPrice
                                )
                            )
                        )
                        .setText(R.id.barcodeTv, item.barCode)
                        .setText(R.id.priceTv, Constants.format(item.retailPrice))
                        .setText(R.id.totalAmountTv, Constants.format(item.payPrice))
                } else if (orderType == OrderType.REFUND.id) {
                    // For a refund, the discount is the per-unit difference retailPrice −
                    // unitPrice. For example, 10 and 8 give 2, and it is not multiplied by
                    // refundNum.
                    holder.setText(R.id.goodsNumTv, item.refundNum.toString())
                        .setText(R.id.priceTv, Constants.format(item.retailPrice))
                        .setText(R.id.disAmountTv,
                            Constants.format(
                                BigDecimalUtil.sub(
                                    item.retailPrice, item.unitPrice
                                )
                            )
                        )
                        .setText(R.id.barcodeTv, item.barCode)
                        .setText(R.id.totalAmountTv, Constants.format(item.refundPrice))
                }
            }
        }
        mViewBinding.goodsRv.adapter = goodsAdapter

        mPayAdapter = object : BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.item_refund_type) {
            override fun convert(holder: BaseViewHolder, item: OrderDetailBean) {
                // For the "other" pay type, the custom payment name is appended in parentheses
                // after the type name.
                val payTypeName = if (item.payType == PayType.OTHER_PAY.id) {
                    "${PayType.getName(item.payType)}(${item.otherPayName})"
                } else {
                    PayType.getName(item.payType)
                }
                // The resource is formatted with the name and amount and then parsed as HTML, so
                // markup inside the string resource is rendered.
                holder.setText(R.id.refundAmountTv,
                    Html.fromHtml(resources.getString(R.string.refund_type_money, payTypeName, item.payPrice))
                )
            }
        }
        mViewBinding.combinationRv.adapter = mPayAdapter
    }

    override fun addListener() {
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // Printing goes to the sale or refund print routine according to the order type
                // last taken from the header.
                if (orderType == OrderType.BUY.id) {
                    orderViewModel.print()
                } else if (orderType == OrderType.REFUND.id) {
                    orderViewModel.refundPrint()
                }
            }

            override fun rightClick() {
                // Only requests that the refund view be shown. The refund itself is reported back
                // through refundResultData.
                orderViewModel.isShowRefund(true)
            }
        })
    }

    override fun callback() {
        // Observed with the fragment as lifecycle owner. Each emission rebuilds the whole header
        // and resets the refund flag.
        orderViewModel.orderDetailData.observe(this) {
            // Cleared here so the goods observer recomputes refundability for the newly loaded
            // order.
            hasGoods = false
            mViewBinding.apply {
                orderNoTv.text = resources.getString(R.string.order_no_str, it?.orderNo)
                cashierNameTv.text = resources.getString(R.string.cashier_name, it?.cashierName)
                timeTv.text = resources.getString(R.string.time, it?.createDttm)
                orderStatusTv.text = resources.getString(R.string.order_status, it?.statusDesc)
                orderTypeTv.text = resources.getString(R.string.order_type, it?.orderTypeDesc)
                // Order discount = allPrice − malingAmount − amountReceived. For example, 100 −
                // 0.5 − 90 = 9.5. The !! requires both the header and allPrice to be non-null, and
                // later lines rely on that.
                disAmountTv.text = resources.getString(R.string.order_dis, Constants.format(BigDecimalUtil.sub(it?.allPrice!!, it.malingAmount?:0.0, it.amountReceived)))
                // combined payment: show the breakdown per pay type
                if (it.payType == PayType.COMBINATION_PAY.id) {
                    combinationRv.visibility = View.VISIBLE
                } else {
                    combinationRv.visibility = View.GONE
                }
                // The member lookup runs through the view model, and its result fills the member
                // fields via the memberData observer.
                if (it.mbMemberId != null) {
                    orderViewModel.getMemberInfo(it.mbMemberId!!, resultCallback)
                    memberLayoutGroup.visibility = View.VISIBLE
                } else {
                    memberLayoutGroup.visibility = View.GONE
                }
                integralUsedTv.text = resources.getString(R.string.integral_deduction, Constants.format(it.deductibleAmount?:0.0))
                wipeOffTv.text = resources.getString(R.string.wipe_off_str, it.malingAmount?.let { money -> Constants.format(money) })
                allAmountTv.text = resources.getString(R.string.all_money, Constants.format(it.allPrice))
                // Hidden first so that only a cash sale shows it again further down.
                receiveCashGroup.visibility = View.GONE
                // Stored for the adapters and buttons. Goods rows already bound are not redrawn by
                // this assignment.
                orderType = it.orderType
                if (it.orderType == OrderType.BUY.id) {
                    payTypeTv.text = resources.getString(R.string.pay_type_str, it.payTypeDesc)
                    amountTitleTv.text = getString(R.string.actual_amount)
                    originalOrderNoTv.visibility = View.GONE
                    actualAmountTv.text = Constants.format(it.amountReceived)
                    refundOrderGroup.visibility = View.VISIBLE
                    // Shown for every sale. The goods observer may hide it again when nothing is
                    // left to refund.
                    buttonGroup.setRightVisibility(View.VISIBLE)
                    if (it.payType == PayType.CASH_PAY.id) {
                        receiveCashGroup.visibility = View.VISIBLE
                        // Cash handed over is the amount received plus change. For example, 90
                        // received with 10 change shows 100.
                        cashAmountTv.text = resources.getString(R.string.receive_amount, Constants.format(BigDecimalUtil.add(it.amountReceived, it.giveChange)))
                        changeAmountTv.text =
                            resources.getString(R.string.change_amount_str, Constants.format(it.giveChange))
                    }
                } else if (it.orderType == OrderType.REFUND.id) {
                    payTypeTv.text = resources.getString(R.string.refund_type, it.payTypeDesc)
                    originalOrderNoTv.text = resources.getString(R.string.original_order_no, it.refundNo)
                    originalOrderNoTv.visibility = View.VISIBLE
                    amountTitleTv.text = getString(R.string.refund_amount)
                    actualAmountTv.text = Constants.format(it.refundPrice)
                    refundOrderGroup.visibility = View.GONE
                    buttonGroup.setRightVisibility(View.GONE)
                }
            }
        }
        // Replaces the goods list, then scans it for any line that can still be refunded.
        orderViewModel.orderGoodsListData.observe(this) {
            goodsAdapter.setList(it)
            it?.let { list ->
                list.map {bean->
                    if (BigDecimalUtil.sub(BigDecimalUtil.add(bean.goodsNum?:0.0, bean.giveNum), bean.refundNum) > 0.0) {
                        hasGoods = true
                    }
                }
            }
            // nothing left to refund: hide the refund button
            if (hasGoods.not() && orderType == OrderType.BUY.id) {
                mViewBinding.buttonGroup.setRightVisibility(View.GONE)
            }
        }
        // After a refund, the order detail is reloaded so the header, goods and button observers
        // all run again with the updated counts.
        orderViewModel.refundResultData.observe(this) {
            orderViewModel.refreshOrderDetail(resultCallback)
        }
        // A null member result leaves the member fields unchanged.
        orderViewModel.memberData.observe(this) {
            it?.let { bean ->
                mViewBinding.apply {
                    memberNameTv.text = getString(R.string.name_str, bean.name)
                    memberPhoneTv.text = bean.phone
                    memberTypeTv.text = bean.memberCategoryName
                }
            }
        }
        // Feeds the per-pay-type breakdown, whose list is visible only for combination payments.
        orderViewModel.orderPayTypeData.observe(this) {
            mPayAdapter.setList(it)
        }
    }
}
