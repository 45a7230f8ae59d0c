/*
 * Builds a screen for picking goods to reprice and sending that list to a repricing dialog. init
 * creates three list adapters: categories, goods of the selected category, and the picked list.
 * callback observes the view model's LiveData and pushes each result into the matching adapter.
 * addListener sends category taps, goods taps, scans, searches and button presses back into the
 * view model. Both addGoods overloads turn a goods record into a DrpGoodsBean for the view model;
 * getData is called on every resume and save on every pause.
 */
package com.zalsano.retail.view.fragment.drp

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.widget.editorActions
import com.lxj.xpopup.XPopup
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.DrpGoodsBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentReadjustPriceBinding
import com.zalsano.retail.view.dialog.DrpSearchGoodsDialog
import com.zalsano.retail.view.dialog.ReadjustPriceDialog
import com.zalsano.retail.view.dialog.SpecGoodsDialog
import com.zalsano.retail.viewmodel.ReadjustPriceViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ReadjustPriceFragment : BaseFragment<FragmentReadjustPriceBinding>() {
    private val readjustPriceViewModel by viewModels<ReadjustPriceViewModel>()
    private lateinit var goodsCateGoryAdapter: BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>
    private lateinit var goodsAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>
    private lateinit var cartAdapter: BaseQuickAdapter<DrpGoodsBean, BaseViewHolder>
    override fun getViewBinding() = FragmentReadjustPriceBinding::class.java


    override fun init() {
        // Starts category loading; results arrive through categoryData, whose observer in callback
        // fills goodsCateGoryAdapter and loads goods for the selected category.
        readjustPriceViewModel.queryCategory()
        goodsCateGoryAdapter =
            object : BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>(R.layout.item_goods_kinds) {
                override fun convert(holder: BaseViewHolder, item: GoodsCategoryBean) {
                    holder.getView<TextView>(R.id.cateNameTv).apply {
                        text = item.name
                        // The selected state comes from item.select, which the category click
                        // listener sets so one row shows as chosen.
                        isSelected = item.select
                    }
                }
            }
        mViewBinding.goodsKindRv.adapter = goodsCateGoryAdapter

        goodsAdapter = object : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods) {
            override fun convert(holder: BaseViewHolder, item: GoodsBean) {
                holder.setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.priceTv, resources.getString(R.string.money, Constants.format(item.retailPrice)))
                    .setText(R.id.specTv, resources.getString(R.string.spec_str, item.unitName))
                holder.getView<ImageView>(R.id.goodsImageIv).apply {
                    // Coil loads the image from the URL with a crossfade; the no-image icon shows
                    // while it loads.
                    load(item.goodsImageUrl) {
                        crossfade(true)
                        placeholder(R.mipmap.no_image_icon)
                    }
                }
            }
        }
        mViewBinding.goodsRv.adapter = goodsAdapter

        // Rows for the picked goods; cartGoodsData replaces its contents as goods are added or
        // cleared.
        cartAdapter =
            object : BaseQuickAdapter<DrpGoodsBean, BaseViewHolder>(R.layout.item_goods_simple) {
                override fun convert(holder: BaseViewHolder, item: DrpGoodsBean) {
                    holder.setText(R.id.goodsNameTv, item.goodsName)
                        .setText(R.id.goodsBarCodeTv, getString(R.string.cart_bar_code, item.barCode))
                        .setText(R.id.priceTv, getString(R.string.money, Constants.format(item.retailPrice)))
                }
            }
        mViewBinding.cartRv.adapter = cartAdapter
    }

    override fun onResume() {
        super.onResume()
        // Asks for the data again each time the fragment becomes visible.
        readjustPriceViewModel.getData()
    }

    override fun onPause() {
        // save is called before super.onPause so the view model stores its state while the
        // fragment is still valid.
        this.readjustPriceViewModel.save()
        super.onPause()
    }


    @SuppressLint("CheckResult")
    override fun addListener() {
        mViewBinding.apply {
            searchView.requestFocus()
            backBtn.setOnClickListener {
                // The confirm popup appears only when there are picked goods. Confirming clears
                // the view model and then navigates up; an empty list navigates up at once.
                if (cartAdapter.data.isNotEmpty()) {
                    XPopup.Builder(context)
                        .maxWidth(400)
                        .dismissOnTouchOutside(false)
                        .asConfirm(getString(R.string.tips), "返回将不保存现有数据") {
                            readjustPriceViewModel.clear()
                            findNavController().navigateUp()
                        }
                        .show()
                } else {
                    findNavController().navigateUp()
                }
            }

            goodsCateGoryAdapter.setOnItemClickListener { _, _, position ->
                goodsCateGoryAdapter.getItem(position).let {
                    // map is used only for its side effect: every category is deselected, and then
                    // only the tapped one is selected.
                    goodsCateGoryAdapter.data.map { it: GoodsCategoryBean ->
                        it.select = false
                    }
                    it.select = true
                    goodsCateGoryAdapter.notifyDataSetChanged()
                    // Loads the goods list for the tapped category from the database.
                    readjustPriceViewModel.getGoodsByDB(it.id)
                }
            }

            goodsAdapter.setOnItemClickListener { _, _, position ->
                goodsAdapter.getItem(position).let {
                    // Goods with openSpecs go through SpecGoodsDialog first, and the dialog's
                    // callback result is added. Other goods are added directly.
                    if (it.openSpecs) {
                        SpecGoodsDialog(it) {
                            addGoods(it)
                        }
                            .apply { isCancelable = false }
                            .show(childFragmentManager, "多规格")
                    } else {
                        addGoods(it)
                    }
                }
            }

            btnGroup.setOnGroupListener(object :ButtonGroup.OnClickGroupListener{
                override fun leftClick() {
                    // The left button empties the picked list through the view model.
                    readjustPriceViewModel.clear()
                }

                override fun rightClick() {
                    // The right button needs at least one picked item. An empty list shows a
                    // warning and returns without opening the repricing dialog.
                    if(cartAdapter.data.isEmpty()){
                        ToastUtil.showWarn(requireActivity(),"请选择需要调价的商品")
                        return
                    }
                    ReadjustPriceDialog().apply { isCancelable=false }.show(childFragmentManager,"调价")
                }

            })

            // Editor actions from the search field, such as Enter from the keyboard or a scanner,
            // are debounced by 50 ms and handled on the main thread. A non-empty key is looked up
            // with getGoodsByScan, and the field is cleared so the next scan starts empty.
            searchView.editorActions()
                .debounce(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val key = searchView.text.toString()
                    if (key.isNotEmpty()) {
                        readjustPriceViewModel.getGoodsByScan(key, resultCallback)
                        searchView.setText("")
                    }
                }
            // The search button takes the same path as an editor action, but without the debounce.
            searchBtn.setOnClickListener {
                val key = searchView.text.toString()
                if (key.isNotEmpty()) {
                    readjustPriceViewModel.getGoodsByScan(key, resultCallback)
                    searchView.setText("")
                }
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun callback() {
        readjustPriceViewModel.apply {
            categoryData.observe(this@ReadjustPriceFragment) {
                // Each category that already has select set triggers a goods load, so a restored
                // selection shows its goods without a tap. If several categories are flagged, each
                // one triggers a load.
                if (it.isNotEmpty()) {
                    it.forEach { category ->
                        if (category.select) {
                            readjustPriceViewModel.getGoodsByDB(category.id)
                        }
                    }
                }
                // setList replaces the category rows, even when the list is empty.
                goodsCateGoryAdapter.setList(it)
            }
            goodsListData.observe(this@ReadjustPriceFragment) {
                goodsAdapter.setList(it)
            }
            cartGoodsData.observe(this@ReadjustPriceFragment) {
                cartAdapter.setList(it)
            }
            searchGoodsData.observe(this@ReadjustPriceFragment) {
                // With exactly one match, the spec dialog opens only when that item has openSpecs.
                // Any other match count, including zero, opens DrpSearchGoodsDialog, whose picked
                // result is added.
                if (it.size == 1) {
                    with(it.single()) {
                        if (openSpecs) {
                            SpecGoodsDialog(this) { cartGoods ->
                                addGoods(cartGoods)
                            }.apply { isCancelable = false }
                                .show(childFragmentManager, "多规格")
                        }
                    }
                } else {
                    DrpSearchGoodsDialog {
                        addGoods(it)
                    }.show(childFragmentManager, "搜索商品")
                }
            }
        }
    }


    /**
     * Converts a CartGoodsBean: goodsId and classifyId become strings, and a null barCode becomes
     * an empty string. paRetailPrice and retailPrice both take the current retail price, so 12.5
     * gives 12.5 in each field.
     */
    private fun addGoods(goods: CartGoodsBean) {
        val goodsBean = DrpGoodsBean(
            goodsId = goods.goodsId.toString(),
            goodsName = goods.goodsName,
            paRetailPrice = goods.retailPrice,
            retailPrice = goods.retailPrice,
            barCode = goods.barCode ?: "",
            goodsCategoryId = goods.classifyId.toString()
        )
        readjustPriceViewModel.addGoods(goodsBean)
    }


    /**
     * Converts a GoodsBean the same way, using id and goodsCategoryId. barCode is passed through
     * unchanged, and both price fields again start equal.
     */
    private fun addGoods(goods: GoodsBean) {
        val goodsBean = DrpGoodsBean(
            goodsId = goods.id.toString(),
            goodsName = goods.goodsName,
            paRetailPrice = goods.retailPrice,
            retailPrice = goods.retailPrice,
            barCode = goods.barCode,
            goodsCategoryId = goods.goodsCategoryId.toString()
        )
        readjustPriceViewModel.addGoods(goodsBean)
    }

}
