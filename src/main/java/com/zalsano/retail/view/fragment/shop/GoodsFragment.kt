/*
 * Shows goods categories and goods from the local database and turns a tap on a goods item into an
 * addition to the cart, going through a dialog when needed. init builds both list adapters and
 * asks the goods view model for categories. callback collects the categories, selecting the first
 * one and loading its goods on the first load, and sends each goods list to the goods adapter.
 * addListener reloads goods when a category is tapped and picks a cart path from the goods item's
 * recipe, spec and pricing-method fields. Both adapters must be assigned by init before
 * addListener or callback touch them.
 */
package com.zalsano.retail.view.fragment.shop

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.enums.SpecType
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentGoodsBinding
import com.zalsano.retail.view.dialog.GoodsDoWayDialog
import com.zalsano.retail.view.dialog.NoCodeDialog
import com.zalsano.retail.view.dialog.NumberInputDialog
import com.zalsano.retail.view.dialog.ScaleGoodsDialog
import com.zalsano.retail.view.dialog.SpecGoodsDialog
import com.zalsano.retail.viewmodel.CartViewModel
import com.zalsano.retail.viewmodel.GoodsViewModel
import kotlinx.coroutines.launch

class GoodsFragment : BaseFragment<FragmentGoodsBinding>() {

    /**
     * Both view models are scoped to the host activity, so other fragments in that activity that
     * use activityViewModels get the same instances.
     */
    internal val goodsViewModel: GoodsViewModel by activityViewModels()
    internal val cartViewModel: CartViewModel by activityViewModels()

    /**
     * Assigned in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var goodsCateAdapter: BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>
    private lateinit var goodsAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>

    override fun getViewBinding(): Class<FragmentGoodsBinding> =
        FragmentGoodsBinding::class.java

    override fun init() {
        goodsCateAdapter = object :
            BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>(R.layout.item_goods_kinds) {
            override fun convert(holder: BaseViewHolder, item: GoodsCategoryBean) {
                holder.getView<TextView>(R.id.cateNameTv).apply {
                    text = item.name
                    // The row's selected state mirrors the category's select flag, which the click
                    // listener sets on the tapped category after clearing it on all the others.
                    isSelected = item.select
                }
            }
        }
        mViewBinding.goodsKindRv.adapter = goodsCateAdapter

        goodsAdapter = object :
            BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods) {
            override fun convert(holder: BaseViewHolder, item: GoodsBean) {
                holder.setText(R.id.goodsNameTv, item.goodsName)
                    .setText(
                        R.id.priceTv,
                        getString(R.string.money, Constants.format(item.retailPrice))
                    )
                    .setText(R.id.specTv, getString(R.string.spec_str, item.unitName))
                holder.getView<ImageView>(R.id.goodsImageIv).run {
                    // The same no-image icon is used as placeholder and error image, so an item
                    // with a missing or failing URL still shows an icon; the corner radius is 10
                    // pixels.
                    val request = ImageRequest.Builder(context)
                        .data(item.goodsImageUrl)
                        .target(this)
                        .crossfade(true)
                        .placeholder(R.mipmap.no_image_icon)
                        .error(R.mipmap.no_image_icon)
                        .transformations(RoundedCornersTransformation(10f))
                        .build()
                    Coil.imageLoader(context).enqueue(request)
                }
            }
        }
        mViewBinding.goodsRv.adapter = goodsAdapter

        // Only starts the load; the categories come back through goodsCategoryFlow, which callback
        // collects.
        goodsViewModel.getGoodsCateByDB()
    }

    override fun addListener() {
        mViewBinding.noCodeGoodsBtn.setOnClickListener {
            NoCodeDialog().show(childFragmentManager, "无码商品")
        }
        goodsCateAdapter.setOnItemClickListener { _, _, position ->
            val item = goodsCateAdapter.getItem(position)
            // Every flag is cleared before the tapped one is set, and more than one row can
            // change, so the whole list is redrawn.
            goodsCateAdapter.data.forEach { it.select = false }
            item.select = true
            goodsCateAdapter.notifyDataSetChanged()
            goodsViewModel.getGoodsByDB(item.id)
        }
        goodsAdapter.setOnItemClickListener { _, _, position ->
            val item = goodsAdapter.getItem(position)
            // Checked in order: an item with both openRecipe and openSpecs only gets the recipe
            // dialog, and pricingMethod is read only when neither is set.
            when {
                item.openRecipe -> {
                    GoodsDoWayDialog(item) {
                        cartViewModel.addGoodsToCart(it, resultCallback)
                    }.apply { isCancelable = false }
                        .show(childFragmentManager, "做法")
                }

                item.openSpecs -> {
                    SpecGoodsDialog(item) {
                        cartViewModel.addGoodsToCart(it, resultCallback)
                    }.apply { isCancelable = false }
                        .show(childFragmentManager, "多规格")
                }

                else -> {
                    // A pricing method that matches neither branch does nothing on tap.
                    when (item.pricingMethod) {
                        SpecType.WIDGET.id -> {
                            ScaleGoodsDialog(item).apply { isCancelable = false }
                                .show(childFragmentManager, "称重")
                        }

                        SpecType.CONVE.id, SpecType.NUM.id -> {
                            // Builds a cart entry from the goods item's fields, and a null
                            // lowestPrice becomes 0.0.
                            val cartGoodsBean = CartGoodsBean(
                                goodsId = item.id,
                                goodsName = item.goodsName,
                                retailPrice = item.retailPrice,
                                vipPrice = item.vipPrice,
                                plusVipPrice = item.plusVipPrice,
                                inventoryNum = item.inventoryNum,
                                goodsImageUrl = item.goodsImageUrl,
                                lowestPrice = item.lowestPrice ?: 0.0,
                                barCode = item.barCode,
                                give = item.give,
                                bargaining = item.bargaining,
                                goodsCategoryId = item.goodsCategoryId,
                                openVipPrice = item.openVipPrice,
                                purchasePrice = item.purchasePrice,
                                openPlusPrice = item.openPlusPrice
                            )
                            // A zero retail price means the price is entered at sale time. For
                            // example, entering 12.5 sets retailPrice to 12.5 on this same bean
                            // and adds it to the cart, while entering 0 shows a warning and
                            // returns without adding.
                            if (cartGoodsBean.retailPrice == 0.0) {
                                NumberInputDialog(cartGoodsBean) {
                                    if (it.toDouble() == 0.0) {
                                        ToastUtil.showWarn(requireActivity(), "价格不能是零")
                                        return@NumberInputDialog
                                    }
                                    cartGoodsBean.retailPrice = it.toDouble()
                                    cartViewModel.addGoodsToCart(
                                        cartGoodsBean,
                                        resultCallback
                                    )
                                }.apply { isCancelable = false }
                                    .show(childFragmentManager, "价格输入")
                            } else {
                                cartViewModel.addGoodsToCart(cartGoodsBean, resultCallback)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun callback() {
        lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // stops, so an emission after a restart goes through the merge below again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    goodsViewModel.goodsCategoryFlow.collect {
                        val dataList = goodsCateAdapter.data
                        // If the adapter already holds categories, only those not already in it
                        // (by equals) are added at the end, and the current order and selection
                        // stay. For example, [A, B] plus an emission of [A, B, C] gives [A, B, C].
                        if (dataList.isNotEmpty()) {
                            it.forEach { cate ->
                                if (!dataList.contains(cate)) {
                                    dataList.add(cate)
                                }
                            }
                            goodsCateAdapter.notifyDataSetChanged()
                        } else {
                            // On the first load, the first category is marked selected and its
                            // goods are requested before the list is set; an empty emission leaves
                            // nothing selected and loads no goods.
                            it.firstOrNull()?.let { first ->
                                first.select = true
                                goodsViewModel.getGoodsByDB(first.id)
                            }
                            goodsCateAdapter.setList(it)
                        }
                    }
                }
            }
        }
        // Each emitted goods list replaces the adapter's whole list; the fragment itself is the
        // lifecycle owner here.
        goodsViewModel.goodsListData.observe(this) {
            goodsAdapter.setList(it)
        }
    }
}
