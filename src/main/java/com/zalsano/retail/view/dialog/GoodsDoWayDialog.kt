/*
 * Shows one goods item with its groups of preparation options and builds a cart entry priced with
 * the options the user picks. The view model loads the option groups for the goods, and callback()
 * feeds them into the parent list. Each group row gets its own child list, whose clicks toggle
 * options in choseDoWayList and refresh the extra-cost and price labels. The right button sums the
 * chosen options' prices, passes a CartGoodsBean to resultCallBack and dismisses the dialog.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.DoWayBean
import com.zalsano.general.model.GoodsDoWayBean
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.utils.BigDecimalUtil
import com.zalsano.general.utils.Constants
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogGoodsDoWayBinding
import com.zalsano.retail.viewmodel.GoodsDoWayViewModel

/**
 * resultCallBack runs only from the right button, once, just before dismiss.
 */
class GoodsDoWayDialog(val goods: GoodsBean, val resultCallBack: (cartGoodsBean: CartGoodsBean) -> Unit) :
    BaseDialogFragment<DialogGoodsDoWayBinding>() {

    private val goodsDoWayViewModel by viewModels<GoodsDoWayViewModel>()
    private lateinit var doWayAdapter: BaseQuickAdapter<GoodsDoWayBean, BaseViewHolder>
    /**
     * Holds the selected options from all groups in click order; selectListener changes it and
     * rightClick reads it.
     */
    private val choseDoWayList = arrayListOf<DoWayBean>()
    /**
     * Holds the selected option names joined with joinToString's default ", " separator, so names
     * A and B give "A, B"; it is empty until an option is picked.
     */
    private var doWay = ""

    override fun init() {
        mViewBinding.apply {
            goodsNameTv.text = goods.goodsName
            retailPriceTv.text = Constants.format(goods.retailPrice)
            goodsImageIv.load(goods.goodsImageUrl) {
                crossfade(true)
                placeholder(R.mipmap.no_image_icon)
                error(R.mipmap.no_image_icon)
            }
            // A new child adapter is built each time a group row is bound, so selection survives
            // rebinding only through each DoWayBean's isSelect flag.
            doWayAdapter = object : BaseQuickAdapter<GoodsDoWayBean, BaseViewHolder>(R.layout.item_spec_parent) {
                override fun convert(holder: BaseViewHolder, item: GoodsDoWayBean) {
                    holder.setText(R.id.specParentNameTv, item.name)
                    val childAdapter =
                        object : BaseQuickAdapter<DoWayBean, BaseViewHolder>(R.layout.item_spec_child) {
                            override fun convert(holder: BaseViewHolder, item: DoWayBean) {
                                holder.setText(R.id.specChildNameTv, item.name)
                                    .setEnabled(R.id.specChildNameTv, true)
                                holder.itemView.isSelected = item.isSelect
                            }
                        }
                    holder.getView<RecyclerView>(R.id.specChildRv).let {
                        it.adapter = childAdapter
                    }
                    childAdapter.setList(item.recipeList)
                    // The group's position in the parent list becomes the first half of each
                    // option id set on click.
                    selectListener(childAdapter, getItemPosition(item))
                }
            }.also {
                doWayRv.adapter = it
            }
            // Only starts the load; the groups reach doWayAdapter through the observer registered
            // in callback().
            goodsDoWayViewModel.goodsInfo(goods)
        }
    }

    override fun addListener() {
        mViewBinding.apply {
            closeBtn.setOnClickListener { dismiss() }
            buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
                override fun leftClick() {
                    dismiss()
                }

                override fun rightClick() {
                    // Recomputes the extra cost from the current selection, as selectListener
                    // does. For example, options priced 2.0 and 3.5 add 5.5 to the retail, vip and
                    // plus-vip prices.
                    var doWayPrice = 0.0
                    choseDoWayList.forEach {
                        doWayPrice += it.price
                    }

                    // A null vipPrice or plusVipPrice falls back to retailPrice before the extras
                    // are added; isOpenActual is always false here.
                    resultCallBack(
                        CartGoodsBean(
                            goodsId = goods.id,
                            goodsName = goods.goodsName,
                            retailPrice = BigDecimalUtil.add(goods.retailPrice, doWayPrice),
                            vipPrice = BigDecimalUtil.add(goods.vipPrice ?: goods.retailPrice, doWayPrice),
                            plusVipPrice = BigDecimalUtil.add(goods.plusVipPrice ?: goods.retailPrice, doWayPrice),
                            goodsImageUrl = goods.goodsImageUrl,
                            lowestPrice = goods.lowestPrice,
                            isOpenActual = false,
                            openVipPrice = goods.openVipPrice,
                            barCode = goods.barCode,
                            goodsCategoryId = goods.goodsCategoryId,
                            purchasePrice = goods.purchasePrice,
                            buyPrice = goods.buyPrice?.toDouble(),
                            doWayPrice = doWayPrice, doWay = doWay, openRecipe = goods.openRecipe
                        )
                    )
                    dismiss()
                }
            })
        }
    }

    private fun selectListener(adapter: BaseQuickAdapter<DoWayBean, BaseViewHolder>, parentPosition: Int) {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).apply {
                // The flag flips first. A listed option is then removed, and an unlisted one is
                // added only if it is now selected.
                isSelect = !isSelect
                // Identifies the option by its group and option position
                id = parentPosition.toString() + "-" + position.toString()
                if (choseDoWayList.contains(this)) {
                    choseDoWayList.remove(this)
                } else {
                    if (isSelect) {
                        choseDoWayList.add(this)
                    }
                }
                var doWayPrice = 0.0
                choseDoWayList.forEach {
                    doWayPrice += it.price
                }
                doWay = choseDoWayList.joinToString { it.name }
                // This redraws the child rows so that their selected state matches the toggled
                // flag.
                adapter.notifyDataSetChanged()

                mViewBinding.apply {
                    // The extra cost is shown in parentheses, and retailPriceTv shows the base
                    // retail price plus that cost.
                    doWayPriceTv.text = "(" + Constants.format(doWayPrice) + ")"
                    retailPriceTv.text = Constants.format(BigDecimalUtil.add(goods.retailPrice, doWayPrice))
                }
            }
        }

    }

    override fun callback() {
        goodsDoWayViewModel.goodsDoWayData.observe(this) {
            // Each emission replaces every group. choseDoWayList is not cleared here, so options
            // chosen earlier still count toward the price.
            doWayAdapter.setList(it)
        }
    }

    override fun getViewBinding(): Class<DialogGoodsDoWayBinding> =
        DialogGoodsDoWayBinding::class.java

    override fun width() = 400

}
