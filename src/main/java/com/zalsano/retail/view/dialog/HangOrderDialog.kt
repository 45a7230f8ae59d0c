/*
 * Shows the cart's hang orders from the activity-scoped CartViewModel and lets the user restore or
 * remove one. init builds a summary adapter and a goods-detail adapter, then requests the orders.
 * callback turns each order into an IndexBean whose index is its list position and preselects the
 * first. A row click selects that row and loads its details. The button group then passes the
 * selected index back to the view model.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.IndexBean
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogHangOrderBinding
import com.zalsano.retail.viewmodel.CartViewModel

class HangOrderDialog: BaseDialogFragment<DialogHangOrderBinding>() {


    /**
     * Scoped to the activity, so this dialog reads and changes the same cart state as the screen
     * that opened it.
     */
    private val cartViewModel: CartViewModel by activityViewModels()

    private lateinit var hangAdapter: BaseQuickAdapter<IndexBean, BaseViewHolder>
    private lateinit var hangDetailAdapter: BaseQuickAdapter<CartGoodsBean, BaseViewHolder>

    override fun getViewBinding(): Class<DialogHangOrderBinding> {
        return DialogHangOrderBinding::class.java
    }

    override fun width(): Int {
        return 1000
    }

    override fun init() {

        hangAdapter =
            object : BaseQuickAdapter<IndexBean, BaseViewHolder>(R.layout.item_hang_order, null) {
                override fun convert(holder: BaseViewHolder, item: IndexBean) {
                    holder.setText(R.id.serialNumTv, item.name)
                        .setText(R.id.timeTv, resources.getString(R.string.time, item.time))
                        .setText(R.id.totalTv, item.totalAmount)
                        .setText(R.id.numTv, resources.getString(R.string.num_str, item.num))
                    holder.itemView.isSelected = item.selecte
                }
            }
        mViewBinding.hangRv.adapter = hangAdapter


        hangDetailAdapter = object :
            BaseQuickAdapter<CartGoodsBean, BaseViewHolder>(R.layout.item_hang_order_detail, null) {
            override fun convert(holder: BaseViewHolder, item: CartGoodsBean) {
                holder.setText(R.id.nameTv, item.goodsName)
                    .setText(R.id.numTv, item.goodsNum.toString())
                    .setText(R.id.barcodeTv, item.barCode ?: "")
                    .setText(
                        R.id.priceTv,
                        BigDecimalUtil.mul(item.retailPrice, item.discount ?: 1.0).toString()
                    )
            }
        }
        mViewBinding.hangDetailsRv.adapter = hangDetailAdapter

        // Results arrive through hangOrderData, which callback observes.
        cartViewModel.getHangOrder()

    }

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }

        hangAdapter.setOnItemClickListener { adapter, view, position ->
            hangAdapter.data.forEach {
                // Works because callback sets each index to its position, so exactly one row (the
                // clicked one) ends up selected.
                it.selecte = it.index == position
            }
            hangAdapter.notifyDataSetChanged()
            // bean may be null; the member text then shows empty name and phone.
            val bean = cartViewModel.choseHangOrder(position)
            mViewBinding.memberNameTv.text = "会员：${bean?.member?.name ?: ""}  手机号：${bean?.member?.phone ?: ""}"
            mViewBinding.totalAmountTv.text = resources.getString(R.string.total_str, bean?.amount)
            hangDetailAdapter.setList(bean?.goodsList)
        }
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // Only one row is ever selected, so at most one order is restored; with none
                // selected the dialog stays open.
                hangAdapter.data.forEach {
                    if (it.selecte){
                        cartViewModel.enableOrder(it.index )
                        dismiss()
                    }
                }
            }

            override fun rightClick() {
                // Removes the selected order by the same index used to restore it.
                hangAdapter.data.forEach {
                    if (it.selecte){
                        cartViewModel.removeOrderByHang(it.index)
                        dismiss()
                    }
                }
            }

        })

    }

    override fun callback() {
        // Observes with the dialog as lifecycle owner, so updates stop once it is destroyed.
        cartViewModel.hangOrderData.observe(this){
            val indexList = arrayListOf<IndexBean>()
            it.forEachIndexed { index, hangOrderBean ->
                indexList.add(IndexBean(index,(index+1).toString(), hangOrderBean.time, hangOrderBean.amount, hangOrderBean.num, index==0))
            }
            hangAdapter.setList(indexList)
            // With no orders the member, total and goods views keep whatever they held before.
            if (indexList.isNotEmpty()){
                val bean = it.get(0)
                mViewBinding.memberNameTv.text = "会员：${bean?.member?.name ?: ""}  手机号：${bean?.member?.phone ?: ""}"
                mViewBinding.totalAmountTv.text = resources.getString(R.string.total_str, bean?.amount)
                hangDetailAdapter.setList(bean?.goodsList)
            }
        }
    }


}
