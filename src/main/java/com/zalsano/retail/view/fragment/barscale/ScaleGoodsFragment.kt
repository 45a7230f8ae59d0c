/*
 * Shows goods categories and goods for the scale series, and sends chosen goods to a transfer
 * list. Both view models are scoped to the activity, so their data is shared with other screens of
 * that activity. init builds both adapters and the category popup. addListener and callback use
 * those lateinit fields, which throw if read before init assigns them. Category data reloads goods
 * for the flagged category, and the all-goods stream replaces the whole transfer list.
 */
package com.zalsano.retail.view.fragment.barscale

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentWidgetGoodsBinding
import com.zalsano.retail.view.dialog.ByCategoryChoseDialog
import com.zalsano.retail.viewmodel.TransGoodsViewModel
import com.zalsano.retail.viewmodel.WidgetGoodsViewModel

/**
 * 秤系列-商品选择fragment
 *
 */
class ScaleGoodsFragment : BaseFragment<FragmentWidgetGoodsBinding>() {
    //商品视图模型
    private val widgetGoodsViewModel: WidgetGoodsViewModel by activityViewModels()

    //传输商品视图模型
    private val transGoodsViewModel: TransGoodsViewModel by activityViewModels()

    //商品分类
    private lateinit var cateAdapter: BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>

    //商品列表
    private lateinit var goodsAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>

    //分类选择弹框
    private lateinit var categoryChose: ByCategoryChoseDialog

    /**
     * Popup wrapper around categoryChose. It is built at the end of init and shown by the category
     * button.
     */
    private var categoryChosePop: BasePopupView? = null

    override fun getViewBinding(): Class<FragmentWidgetGoodsBinding> =
        FragmentWidgetGoodsBinding::class.java

    override fun init() {
        //获取展示的商品
        widgetGoodsViewModel.getGoodsWidget()
        //商品分类
        cateAdapter =
            object : BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>(R.layout.item_goods_kinds) {
                override fun convert(holder: BaseViewHolder, item: GoodsCategoryBean) {
                    holder.getView<TextView>(R.id.cateNameTv).apply {
                        text = item.name
                        // The select flag drives the row's selected look. The click listener keeps
                        // it true for only the tapped category.
                        isSelected = item.select
                    }
                }
            }
        mViewBinding.widgetGoodsCateRv.adapter = cateAdapter
        //商品列表
        goodsAdapter =
            object : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods) {
                // The price text always carries a per KG suffix, whatever unitName holds.
                override fun convert(holder: BaseViewHolder, item: GoodsBean) {
                    holder.setText(R.id.goodsNameTv, item.goodsName)
                        .setText(
                            R.id.priceTv,
                            "¥ ${ item.retailPrice }/KG"
                        )
                        .setText(R.id.specTv, getString(R.string.spec_str, item.unitName))
                        .setText(R.id.goodsNoTv, item.barCode)
                    val imageView: ImageView = holder.getView(R.id.goodsImageIv)
                    val url: String? = item.goodsImageUrl
                    imageView.load(url) {
                        crossfade(true)
                        // The placeholder is shown while the image loads.
                        placeholder(R.mipmap.no_image_icon)
                    }
                }
            }
        mViewBinding.goodsRv.adapter = goodsAdapter
        // When the dialog fires its callback, choseByCategory runs on the shared view model.
        categoryChose = ByCategoryChoseDialog(requireContext()) {
            widgetGoodsViewModel.choseByCategory()
        }
        categoryChosePop = XPopup.Builder(requireContext()).asCustom(categoryChose)
    }

    override fun addListener() {
        //分类点击
        cateAdapter.setOnItemClickListener { adapter, _, position ->
            val item = cateAdapter.getItem(position)
            // Every flag is cleared before the tapped one is set, so one category stays selected.
            // Two rows change, so the whole list is redrawn.
            cateAdapter.data.map { it.select = false }
            item.select = true
            cateAdapter.notifyDataSetChanged()
            widgetGoodsViewModel.getGoodsByCate(item)
        }
        //商品列表点击
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            //获取点击的商品
            val item = goodsAdapter.getItem(position)
            // Each tap adds that goods item to the shared transfer view model, with no check here
            // for items already added.
            transGoodsViewModel.addTransGoods(item)
        }

        //全部选中
        mViewBinding.allCheckedBtn.setOnClickListener {
            widgetGoodsViewModel.checkAll()
        }

        //按照分类选中
        mViewBinding.categoryCheckedBtn.setOnClickListener {
            // Hands over the adapter's current list, so the dialog sees the latest select flags.
            categoryChose.setData(cateAdapter.data)
            categoryChosePop?.show()
        }
    }

    override fun callback() {
        widgetGoodsViewModel.goodsCateData.observe(this) {
            // The map keys become the category rows. Goods are requested for each key whose flag
            // is set, and with no flagged key the goods list stays as it was.
            cateAdapter.setList(it.keys)
            it.map { (key, value) ->
                if (key.select) {
                    widgetGoodsViewModel.getGoodsByCate(key)
                }
            }
        }
        widgetGoodsViewModel.goodsData.observe(this) {
            goodsAdapter.setList(it)
        }
        widgetGoodsViewModel.allGoodsData.observe(this) {
            // Clearing first makes the transfer list equal the emitted list instead of adding to
            // earlier items.
            transGoodsViewModel.clear()
            it.map { goods ->
                transGoodsViewModel.addTransGoods(goods)
            }
        }
    }
}
