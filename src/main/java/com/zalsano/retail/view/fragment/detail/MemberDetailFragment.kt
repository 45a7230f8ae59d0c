/*
 * Shows one order's details, its goods lines and the buyer's member profile, all read from an
 * OrderViewModel shared with the parent fragment. init builds the goods adapter before callback
 * registers the observers, because the goods observer uses that lateinit adapter. When the order
 * detail arrives with a member id, the fragment asks the view model for member info, which comes
 * back through memberData and fills the member fields.
 */
package com.zalsano.retail.view.fragment.detail

import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.model.response.OrderGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentOrderMemberDetailBinding
import com.zalsano.retail.viewmodel.OrderViewModel

class MemberDetailFragment : BaseFragment<FragmentOrderMemberDetailBinding>() {
    /**
     * Scoped to the parent fragment, so data the parent loads is seen here; requireParentFragment
     * throws if this fragment has no parent fragment.
     */
    private val orderViewModel: OrderViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private lateinit var goodsAdapter: BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>
    private var orderType = 10

    override fun getViewBinding() = FragmentOrderMemberDetailBinding::class.java

    override fun init() {
        goodsAdapter =
            object : BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>(R.layout.item_order_member_detail) {
                override fun convert(holder: BaseViewHolder, item: OrderGoodsBean) {
                    // The total column is pay price plus discount, so payPrice 8 and discountMoney
                    // 2 show a total of 10.
                    holder.setText(R.id.goodsNameTv, item.goodsName)
                        .setText(R.id.giveAmountTv, Constants.format(item.discountMoney))
                        .setText(R.id.priceTv, Constants.format(item.payPrice))
                        .setText(
                            R.id.totalAmountTv,
                            Constants.format(BigDecimalUtil.add(item.payPrice, item.discountMoney))
                        )
                }
            }
        mViewBinding.goodsRv.adapter = goodsAdapter
        mViewBinding.orderDetailBtnGroup.setRightVisibility(View.GONE)
    }

    override fun callback() {
        orderViewModel.orderDetailData.observe(this) {
            mViewBinding.apply {
                orderNoTv.text = it.orderNo
                cashierNameTv.text = it.cashierName
                timeTv.text = it.createDttm
                orderStatusTv.text = it.statusDesc
                orderTypeTv.text = it.orderTypeDesc
                payTypeTv.text = it.payTypeDesc

                orderType = it.orderType
                actualAmountTv.text = Constants.format(it.amountReceived)

                // Orders without a member id skip the lookup, leaving the member fields as they
                // were.
                it.mbMemberId?.let { id ->
                    orderViewModel.getMemberInfo(id, resultCallback)
                }
            }
        }
        orderViewModel.orderGoodsListData.observe(this) {
            // setList replaces the whole list each time new goods arrive.
            goodsAdapter.setList(it)
        }
        orderViewModel.memberData.observe(this) {
            // A null member changes nothing on screen.
            it?.let {
                mViewBinding.apply {
                    memberNameTv.text = it.name
                    memberPhoneTv.text = it.phone
                    memberTypeTv.text = it.memberCategoryName
                }
            }
        }
    }

    override fun addListener() {

    }
}
