/*
 * Shows the order's goods as a checkable refund list where each line's refund quantity can be
 * stepped, and totals the quantity and amount of the checked lines. Each tick or quantity change
 * mutates the OrderGoodsBean in place and then calls refundOrderRefresh. Each emission of
 * orderGoodsListData re-sets the adapter and recomputes both totals from scratch. The refund
 * button asks for confirmation before calling refund, and a non-empty refundDetailData opens a
 * detail dialog. init must run before addListener, since the listener is attached to the lateinit
 * adapter.
 */
package com.zalsano.retail.view.fragment.detail

import android.widget.CheckBox
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.model.response.OrderGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentRefundBinding
import com.zalsano.retail.view.dialog.RefundDetailDialog
import com.zalsano.retail.viewmodel.OrderViewModel

class RefundFragment : BaseFragment<FragmentRefundBinding>() {

    /**
     * Uses the same OrderViewModel instance as the parent fragment, so the goods list and the
     * refund visibility set here are shared with the parent.
     */
    private val orderViewModel by viewModels<OrderViewModel>(ownerProducer = { requireParentFragment() })
    private lateinit var orderDetailAdapter: BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>

    override fun getViewBinding(): Class<FragmentRefundBinding> =
        FragmentRefundBinding::class.java

    override fun init() {
        orderDetailAdapter =
            object : BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>(R.layout.item_order_detail_chose_goods) {
                override fun convert(holder: BaseViewHolder, item: OrderGoodsBean) {
                    holder.setText(R.id.goodsNameTv, item.goodsName)
                        .setText(R.id.specTv, item.goodsUnitName)
                        .setText(R.id.barcodeTv, item.barCode)
                        .setText(R.id.priceTv, Constants.format(item.retailPrice))
                        .setVisible(R.id.plusBtn, item.isChecked && item.pricingMethod != 30)
                        .setVisible(R.id.reduceBtn, item.isChecked && item.pricingMethod != 30)
                        .setText(R.id.goodsNumTv, item.needRefundNum.toString())
                        .setText(R.id.totalAmountTv, Constants.format(item.payPrice))
                    // A null goodsNum counts as 0. For example, goodsNum 3, giveNum 1 and
                    // refundNum 2 leave a surplus of 2, so the checkbox stays clickable.
                    val usedGoodsNum = BigDecimalUtil.add(item.goodsNum ?: 0.toDouble(), item.giveNum)
                    val surplusGoodsNum = BigDecimalUtil.sub(usedGoodsNum, item.refundNum)

                    // 仅剩余可退数量时允许勾选
                    val checkBox = holder.getView<CheckBox>(R.id.checkbox)
                    checkBox.isClickable = surplusGoodsNum > 0.toDouble()
                    checkBox.isChecked = item.isChecked
                }
            }.apply {
                // Taps on these views are delivered to the item child click listener in
                // addListener, not to the views' own listeners.
                addChildClickViewIds(R.id.checkbox, R.id.reduceBtn, R.id.plusBtn)
            }
        mViewBinding.goodsRv.adapter = orderDetailAdapter
    }

    override fun addListener() {
        mViewBinding.backBtn.setOnClickListener {
            orderViewModel.isShowRefund(false)
        }
        mViewBinding.refundBtn.setOnClickListener {
            XPopup.Builder(requireContext())
                .maxWidth(400)
                .asConfirm("确定退款", "") {
                    orderViewModel.refund(resultCallback)
                }
                .show()
        }
        // Select-all only checks lines with a positive needRefundNum, and it forces the other
        // lines unchecked even while selecting.
        mViewBinding.allCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            orderDetailAdapter.data.forEach {
                // 没有退货数量时禁止退款
                if (it.needRefundNum > 0.toDouble()) {
                    it.isChecked = isChecked
                } else {
                    it.isChecked = false
                }
            }
            orderViewModel.refundOrderRefresh()
        }
        orderDetailAdapter.setOnItemChildClickListener { adapter, view, position ->
            val orderGoodsBean = orderDetailAdapter.getItem(position)
            val goodsNum = orderGoodsBean.goodsNum
            val giveNum = orderGoodsBean.giveNum
            val refundNum = orderGoodsBean.refundNum
            // Repeats the surplus calculation from convert; here it is the upper bound for the
            // plus button.
            val totalGoodsNum = BigDecimalUtil.add(goodsNum ?: 0.toDouble(), giveNum)
            val surplusGoodsNum = BigDecimalUtil.sub(totalGoodsNum, refundNum)
            when (view.id) {
                R.id.checkbox -> {
                    // A line with nothing left to refund cannot reach this branch, because convert
                    // made its checkbox unclickable.
                    orderGoodsBean.isChecked = !orderGoodsBean.isChecked
                }
                R.id.reduceBtn -> {
                    // Steps down by 1.0 at scale 3, and only while the quantity is positive.
                    if (orderGoodsBean.needRefundNum > 0) {
                        orderGoodsBean.needRefundNum =
                            BigDecimalUtil.sub(orderGoodsBean.needRefundNum, 1.0, scale = 3)
                    }
                }
                R.id.plusBtn -> {
                    // Steps up only while below the remaining quantity. With a surplus of 2 and
                    // needRefundNum already 2, the tap changes nothing.
                    if (orderGoodsBean.needRefundNum < surplusGoodsNum) {
                        orderGoodsBean.needRefundNum =
                            BigDecimalUtil.add(orderGoodsBean.needRefundNum, 1.0, scale = 3)
                    }
                }
            }
            orderViewModel.refundOrderRefresh()
        }
    }

    override fun callback() {
        orderViewModel.orderGoodsListData.observe(this) { dataList ->
            orderDetailAdapter.setList(dataList)
            var refundTotalNum = 0.0
            var refundTotalAmount = 0.0
            dataList.forEach {
                if (it.isChecked) {
                    refundTotalNum = BigDecimalUtil.add(refundTotalNum, it.needRefundNum)
                    refundTotalAmount = BigDecimalUtil.add(
                        refundTotalAmount,
                        if (it.payPrice > 0) {
                            // The unit price is payPrice divided by goodsNum at 4 decimals, and
                            // the refunded paid quantity is capped at goodsNum, so given units add
                            // no amount. For example, payPrice 10, goodsNum 4 and needRefundNum 5
                            // give 2.5 × 4 = 10.00.
                            val singlePrice = BigDecimalUtil.div(it.payPrice, it.goodsNum ?: 0.0, 4)
                            val paidRefundNum = minOf(it.needRefundNum, it.goodsNum ?: 0.0)
                            BigDecimalUtil.mul(singlePrice, paidRefundNum, scale = 2)
                        } else {
                            // Lines with no positive payPrice add their quantity to the total but
                            // nothing to the amount.
                            0.0
                        }
                    )
                }
            }
            mViewBinding.refundTotalNumTv.text =
                resources.getString(R.string.refund_goods_num, refundTotalNum.toString())
            mViewBinding.refundTotalAmountTv.text = Constants.format(refundTotalAmount)
        }
        orderViewModel.refundDetailData.observe(this) {
            // An empty result opens no dialog.
            if (it.isNotEmpty()) {
                RefundDetailDialog(it).apply {
                    // The dialog cannot be dismissed with back or an outside tap, so it stays
                    // until it closes itself.
                    isCancelable = false
                    show(this@RefundFragment.childFragmentManager, "退款详情")
                }
            }
        }
    }
}
