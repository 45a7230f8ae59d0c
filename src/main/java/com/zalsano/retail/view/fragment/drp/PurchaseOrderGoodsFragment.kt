/*
 * Drives a purchase-in screen: a category list, a goods grid filled from the local database, and a
 * cart, all held in PurchaseViewModel under BusinessType.PURCHASE_IN. Taps, searches and supplier
 * picks in addListener go to the view model. The view model publishes results through LiveData
 * that callback observes and pushes into the three adapters, which only render rows and never edit
 * the cart directly. The cart is reloaded on every resume and saved on every pause. The adapters
 * are lateinit, so init has to run before addListener or callback touches them.
 */
package com.zalsano.retail.view.fragment.drp

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.widget.editorActions
import com.lxj.xpopup.XPopup
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.enums.BusinessType
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.DrpGoodsBean
import com.zalsano.general.model.response.PurchaseGoodsBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentPurchaseOrderGoodsBinding
import com.zalsano.retail.view.dialog.DrpSearchGoodsDialog
import com.zalsano.retail.view.dialog.PurchaseDialog
import com.zalsano.retail.view.dialog.SpecGoodsDialog
import com.zalsano.retail.view.dialog.SupplierDialog
import com.zalsano.retail.viewmodel.PurchaseViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * 进货商品
 */
class PurchaseOrderGoodsFragment : BaseFragment<FragmentPurchaseOrderGoodsBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so cart, category and supplier state
     * live as long as this fragment instance.
     */
    private val purchaseViewModel: PurchaseViewModel by viewModels()
    private lateinit var goodsCateGoryAdapter: BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>
    private lateinit var goodsAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>
    private lateinit var cartAdapter: BaseQuickAdapter<PurchaseGoodsBean, BaseViewHolder>

    /**
     * Both loads are fired before the adapters exist. Their results only reach the screen through
     * the observers registered in callback, which write into these adapters.
     */
    override fun init() {
        purchaseViewModel.purchaseRule()
        purchaseViewModel.queryCategory()
        // 商品分类
        goodsCateGoryAdapter = object :
            BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>(R.layout.item_goods_kinds) {
            override fun convert(holder: BaseViewHolder, item: GoodsCategoryBean) {
                with(holder.getView<TextView>(R.id.cateNameTv)) {
                    text = item.name
                    // isSelected gives the chosen category its selected look. The flag is toggled
                    // by the category click listener, which then redraws every row.
                    isSelected = item.select
                }
            }
        }
        mViewBinding.goodsKindRv.adapter = goodsCateGoryAdapter
        // 商品列表
        goodsAdapter = object :
            BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods) {
            override fun convert(holder: BaseViewHolder, item: GoodsBean) {
                holder.setText(R.id.goodsNameTv, item.goodsName)
                    .setText(
                        R.id.priceTv,
                        resources.getString(
                            R.string.money, Constants.format(item.retailPrice)
                        )
                    )
                    .setText(
                        R.id.specTv,
                        resources.getString(R.string.spec_str, item.unitName)
                    )
                // Each bind enqueues a new Coil request aimed at this ImageView, with a crossfade
                // and a placeholder shown while the image loads.
                holder.getView<ImageView>(R.id.goodsImageIv).apply {
                    val url = item.goodsImageUrl
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(url)
                        .target(this)
                        .apply {
                            crossfade(true)
                            placeholder(R.mipmap.no_image_icon)
                        }.build()
                    imageLoader.enqueue(request)
                }
            }
        }
        mViewBinding.goodsRv.adapter = goodsAdapter
        // 进货购物车
        cartAdapter = object :
            BaseQuickAdapter<PurchaseGoodsBean, BaseViewHolder>(R.layout.item_goods_purchase_simple) {
            override fun convert(holder: BaseViewHolder, item: PurchaseGoodsBean) {
                holder.setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.goodsBarCodeTv, getString(R.string.cart_bar_code, item.barCode))
                    .setText(R.id.priceTv, getString(R.string.money, item.price?.let { Constants.format(it) }))
                    .setEnabled(R.id.numTv, false)
                    .setText(R.id.numTv, item.goodsNum.toString())
            }
        }
        mViewBinding.cartRv.adapter = cartAdapter
    }

    override fun addListener() {
        // Focusing the search field lets typed or scanned text go there without a tap first.
        mViewBinding.searchView.requestFocus()
        // Child clicks are only delivered for ids registered here, and the cart child listener
        // switches on exactly these two.
        cartAdapter.addChildClickViewIds(R.id.plusBtn, R.id.reduceBtn)
        mViewBinding.backBtn.setOnClickListener {
            // With goods in the cart, leaving needs confirmation. Confirming clears the
            // PURCHASE_IN cart before navigateUp, so the clear happens ahead of the save in
            // onPause.
            if (cartAdapter.data.isNotEmpty()) {
                XPopup.Builder(context)
                    .maxWidth(400)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        getString(R.string.tips),
                        "返回将不保存现有数据"
                    ) {
                        purchaseViewModel.clear(BusinessType.PURCHASE_IN)
                        findNavController().navigateUp()
                    }.show()
            } else {
                findNavController().navigateUp()
            }
        }
        // 输入回车后按输入内容查询商品
        mViewBinding.searchView.editorActions()
            .debounce(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The debounce drops an editor action followed within 50 ms by another, so a
                // double Enter gives one lookup. Empty text does nothing. Clearing the field after
                // sending keeps the same text from being looked up again.
                val scan = mViewBinding.searchView.text.toString()
                if (scan.isNotEmpty()) {
                    purchaseViewModel.getGoodsByScan(scan, resultCallback)
                    mViewBinding.searchView.setText("")
                }
            }
        // 搜索
        mViewBinding.searchBtn.setOnClickListener {
            // This is the same lookup as the Enter path, but without the debounce.
            val scan = mViewBinding.searchView.text.toString()
            if (scan.isNotEmpty()) {
                purchaseViewModel.getGoodsByScan(scan, resultCallback)
                mViewBinding.searchView.setText("")
            }
        }
        // 商品分类选择，从本地数据库获取该分类的商品
        goodsCateGoryAdapter.setOnItemClickListener { _, _, position ->
            val item = goodsCateGoryAdapter.getItem(position)
            // Single selection works like this: every flag is reset, the tapped one is set, all
            // rows are redrawn, and then that category's goods are read from the local database.
            goodsCateGoryAdapter.data.forEach { it.select = false }
            item.select = true
            goodsCateGoryAdapter.notifyDataSetChanged()
            purchaseViewModel.getGoodsByDB(item.id)
        }
        // 点击选择商品
        goodsAdapter.setOnItemClickListener { _, _, position ->
            val item = goodsAdapter.getItem(position)
            // Goods with openSpecs go through SpecGoodsDialog, whose callback hands back a
            // CartGoodsBean; that is why addGoods has two overloads. isCancelable false stops back
            // press or an outside touch from dismissing the dialog.
            if (item.openSpecs) {
                val dialog = SpecGoodsDialog(item) {
                    addGoods(it)
                }
                dialog.isCancelable = false
                dialog.show(childFragmentManager, "多规格")
            } else {
                addGoods(item)
            }
        }
        // 清空和采购
        mViewBinding.btnGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                purchaseViewModel.clear(BusinessType.PURCHASE_IN)
            }

            override fun rightClick() {
                // The purchase dialog only opens with a non-empty cart. When
                // purchaseOrderResultData later emits, the observer in callback leaves the screen.
                if (cartAdapter.data.isEmpty()) {
                    ToastUtil.showWarn(requireActivity(), "请选择采购的商品")
                } else {
                    val dialogFragment = PurchaseDialog()
                    dialogFragment.isCancelable = false
                    dialogFragment.show(childFragmentManager, "采购")
                }
            }
        })
        // 增减数量
        cartAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = cartAdapter.data[position]
            when (view.id) {
                R.id.plusBtn -> {
                    purchaseViewModel.plus(bean.barCode)
                }
                R.id.reduceBtn -> {
                    purchaseViewModel.reduce(bean.barCode)
                }
            }
        }
        // 供应商
        mViewBinding.supplierTv.setOnClickListener {
            val dialog = SupplierDialog(true) { list ->
                if(list.isNotEmpty()) {
                    // Choosing a supplier first clears the cart and then uses only the first
                    // entry. An empty list only warns and keeps the current supplier and cart.
                    purchaseViewModel.clear(BusinessType.PURCHASE_IN)
                    purchaseViewModel.selectSupplier(list[0])
                } else {
                    ToastUtil.showWarn(requireActivity(), "请选择供应商")
                }
            }
            dialog.isCancelable = false
            dialog.show(childFragmentManager, "供应商")
        }
    }

    override fun onResume() {
        super.onResume()
        // The saved PURCHASE_IN cart is reloaded on every resume, pairing with the save in
        // onPause.
        purchaseViewModel.getData(BusinessType.PURCHASE_IN)
    }

    override fun onPause() {
        Logger.d("采购")
        // save runs before super.onPause, on every pause, including when navigating away.
        purchaseViewModel.save(BusinessType.PURCHASE_IN)
        super.onPause()
    }

    /**
     * Builds a DrpGoodsBean from a spec-dialog result. A null barCode becomes an empty string, and
     * the ids are turned into strings.
     */
    private fun addGoods(goods: CartGoodsBean) {
        val bean = DrpGoodsBean(
            goodsId = goods.goodsId.toString(),
            barCode = goods.barCode ?: "",
            goodsName = goods.goodsName,
            retailPrice = goods.retailPrice,
            buyPrice = goods.buyPrice,
            goodsCategoryId = goods.classifyId.toString()
        )
        purchaseViewModel.addGoods(bean, resultCallback)
    }

    private fun addGoods(goods: GoodsBean) {
        // Blocks only goods with openCombination 2 and father explicitly false. For example,
        // openCombination=2 with father=false warns and returns, while father=null, father=true or
        // any other openCombination is added.
        if (goods.openCombination == 2 && goods.father != null && !goods.father!!) {
            ToastUtil.showWarn(requireActivity(), "转货商品不允许采购")
            return
        }
        val bean = DrpGoodsBean(
            goodsId = goods.id.toString(),
            barCode = goods.barCode,
            goodsName = goods.goodsName,
            retailPrice = goods.retailPrice,
            buyPrice = goods.buyPrice?.toDouble(),
            goodsCategoryId = goods.goodsCategoryId.toString()
        )
        purchaseViewModel.addGoods(bean, resultCallback)
    }

    override fun callback() {
        // Any category already flagged as selected has its goods loaded at once, so the grid fills
        // without a tap. If several are flagged, each one starts a load. The adapter gets the list
        // even when it is empty.
        purchaseViewModel.categoryData.observe(this) { list ->
            if (list.isNotEmpty()) {
                list.forEach {
                    if (it.select) {
                        purchaseViewModel.getGoodsByDB(it.id)
                    }
                }
            }
            goodsCateGoryAdapter.setList(list)
        }
        purchaseViewModel.goodsListData.observe(this) {
            goodsAdapter.setList(it)
        }
        purchaseViewModel.cartGoodsData.observe(this) {
            cartAdapter.setList(it)
        }
        purchaseViewModel.purchaseOrderResultData.observe(this) {
            // view?.let skips navigation when the view no longer exists. These observers use the
            // fragment as owner, not the view lifecycle.
            view?.let { v -> Navigation.findNavController(v).navigateUp() }
        }
        purchaseViewModel.unconfirmedGoodsData.observe(this) {
            // A non-empty list means goods from a different supplier are pending. Confirm calls
            // addConfirmedGoods and cancel calls cancelGoods. An empty emission shows nothing.
            if (it.isNotEmpty()) {
                XPopup.Builder(requireContext())
                    .maxWidth(400)
                    .asConfirm("提示", "不是同一供应商，确定是否添加", {
                        purchaseViewModel.addConfirmedGoods()
                    }, {
                        purchaseViewModel.cancelGoods()
                    }).show()
            }
        }
        purchaseViewModel.supplierData.observe(this) {
            // A null supplier shows an empty label.
            mViewBinding.supplierTv.text = it?.name ?: ""
        }
        purchaseViewModel.searchGoodsData.observe(this) {
            // Every emission opens a new search dialog. Goods picked there go through addGoods the
            // same way as a grid tap.
            val dialog = DrpSearchGoodsDialog { goods ->
                addGoods(goods)
            }
            dialog.show(childFragmentManager, "搜索商品")
        }
    }

    override fun getViewBinding(): Class<FragmentPurchaseOrderGoodsBinding> {
        // The base fragment uses this class to create the binding held in mViewBinding.
        return FragmentPurchaseOrderGoodsBinding::class.java
    }
}
