/*
 * Runs a purchase-return screen made of a category list, a goods grid and a cart, all filled from
 * PurchaseViewModel LiveData. init builds the three adapters, addListener turns user actions into
 * view-model calls, and callback pushes view-model data back into the adapters and into dialogs.
 * Goods reach the cart only through the two addGoods overloads, which map a GoodsBean or
 * CartGoodsBean into a DrpGoodsBean. Every clear, load and save passes BusinessType.PURCHASE_OUT,
 * and the cart is restored in onResume and saved in onPause.
 */
package com.zalsano.retail.view.fragment.drp

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import coil.load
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
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentPurchaseRefundOrderGoodsBinding
import com.zalsano.retail.view.dialog.DrpSearchGoodsDialog
import com.zalsano.retail.view.dialog.PurchaseRefundDialog
import com.zalsano.retail.view.dialog.SpecGoodsDialog
import com.zalsano.retail.view.dialog.SupplierDialog
import com.zalsano.retail.viewmodel.PurchaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PurchaseRefundOrderGoodsFragment : BaseFragment<FragmentPurchaseRefundOrderGoodsBinding>() {
    private lateinit var goodsCateGoryAdapter: BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>
    private lateinit var goodsAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>
    private lateinit var cartAdapter: BaseQuickAdapter<PurchaseGoodsBean, BaseViewHolder>

    private val purchaseViewModel by viewModels<PurchaseViewModel>()

    override fun init() {
        // Starts the category load; the categoryData observer in callback then fills the category
        // list and loads goods for any category flagged as selected.
        purchaseViewModel.queryCategory()

        goodsCateGoryAdapter = object : BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>(R.layout.item_goods_kinds) {
            override fun convert(holder: BaseViewHolder, item: GoodsCategoryBean) {
                holder.getView<TextView>(R.id.cateNameTv).apply {
                    text = item.name
                    // The select flag is kept single-choice by the category click listener, so at
                    // most one row should draw as selected.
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

                holder.getView<ImageView>(R.id.goodsImageIv).let { iv ->
                    iv.load(item.goodsImageUrl) {
                        crossfade(true)
                        placeholder(R.mipmap.no_image_icon)
                    }
                }
            }
        }
        mViewBinding.goodsRv.adapter = goodsAdapter

        cartAdapter = object : BaseQuickAdapter<PurchaseGoodsBean, BaseViewHolder>(R.layout.item_goods_purchase_simple) {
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
        mViewBinding.searchView.requestFocus()

        // These ids must be registered before BaseQuickAdapter will route their clicks to
        // setOnItemChildClickListener below.
        cartAdapter.addChildClickViewIds(R.id.plusBtn, R.id.reduceBtn)

        mViewBinding.backBtn.setOnClickListener {
            // A confirm is shown only when the cart has rows; confirming runs clear before
            // navigateUp, so the clear happens before onPause calls save.
            if (cartAdapter.data.isNotEmpty()) {
                XPopup.Builder(context).maxWidth(400).dismissOnTouchOutside(false).asConfirm(
                    getString(R.string.tips), "返回将不保存现有数据",
                    {
                        purchaseViewModel.clear(BusinessType.PURCHASE_OUT)
                        findNavController().navigateUp()
                    }).show()
            } else {
                findNavController().navigateUp()
            }
        }

        // editorActions fires on the keyboard action, such as a scanner's enter. debounce folds
        // actions less than 50 ms apart into one and emits on RxJava's computation scheduler,
        // hence the switch back to the main thread before touching views.
        mViewBinding.searchView.editorActions().debounce(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                mViewBinding.searchView.text.toString().let { barCode ->
                    if (barCode.isNotEmpty()) {
                        purchaseViewModel.getGoodsByScan(barCode, resultCallback)
                        // Emptying the field readies it for the next scan, and an empty field
                        // makes the next action a no-op.
                        mViewBinding.searchView.setText("")
                    }
                }
            }

        // Manual entry follows the same lookup path as the keyboard action.
        mViewBinding.searchBtn.setOnClickListener {
            mViewBinding.searchView.text.toString().let { barCode ->
                if (barCode.isNotEmpty()) {
                    purchaseViewModel.getGoodsByScan(barCode, resultCallback)

                    mViewBinding.searchView.setText("")
                }
            }
        }

        goodsCateGoryAdapter.setOnItemClickListener { _, _, position ->
            goodsCateGoryAdapter.getItem(position).let { bean ->
                goodsCateGoryAdapter.data.forEach { it.select = false }
                bean.select = true
                goodsCateGoryAdapter.notifyDataSetChanged()
                purchaseViewModel.getGoodsByDB(bean.id)
            }
        }

        goodsAdapter.setOnItemClickListener { _, _, position ->
            goodsAdapter.getItem(position).let { goods ->
                if (goods.openSpecs) {
                    SpecGoodsDialog(goods) {
                        addGoods(it)
                    }.apply { isCancelable = false }.show(childFragmentManager, "多规格")
                } else addGoods(goods)
            }
        }

        mViewBinding.btnGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // The left button drops all PURCHASE_OUT data without confirmation.
                purchaseViewModel.clear(BusinessType.PURCHASE_OUT)
            }

            override fun rightClick() {
                // An empty cart blocks opening the return dialog and shows a warning instead.
                if (cartAdapter.data.isEmpty()) {
                    ToastUtil.showWarn(requireActivity(), "请选择采购的商品")
                    return
                }

                PurchaseRefundDialog().apply { isCancelable = false }
                    .show(childFragmentManager, "采购退货")
            }
        })

        cartAdapter.setOnItemChildClickListener { _, view, position ->
            cartAdapter.data[position].let { goods ->
                when (view.id) {
                    // Cart rows are identified to the view model by barCode, not by position.
                    R.id.plusBtn -> purchaseViewModel.plus(goods.barCode)
                    R.id.reduceBtn -> purchaseViewModel.reduce(goods.barCode)
                }
            }
        }

        mViewBinding.supplierTv.setOnClickListener {
            // Only the first supplier in the returned list is used; choosing one clears the
            // current cart before the supplier is set, and an empty list just warns.
            SupplierDialog(true) {
                if (it.isNotEmpty()) {
                    purchaseViewModel.clear(BusinessType.PURCHASE_OUT)
                    purchaseViewModel.selectSupplier(it[0])
                } else ToastUtil.showWarn(requireActivity(), "请选择供应商")
            }.apply { isCancelable = false }.show(childFragmentManager, "供应商")
        }
    }

    /**
     * A null barCode becomes an empty string, and goodsId and classifyId are turned into strings
     * with toString.
     */
    private fun addGoods(goods: CartGoodsBean) {
        purchaseViewModel.addGoods(DrpGoodsBean(goodsId = goods.goodsId.toString(),
            barCode = goods.barCode ?: "",
            retailPrice = goods.retailPrice,
            buyPrice = goods.buyPrice,
            goodsCategoryId = goods.classifyId.toString(),
            goodsName = goods.goodsName
        ), resultCallback)
    }

    private fun addGoods(goods: GoodsBean) {
        // Goods are refused only when openCombination is 2 and father is exactly false; for
        // example openCombination 2 with father null or true still goes to the cart.
        if (goods.openCombination == 2)
            if (goods.father == false) {
                ToastUtil.showWarn(requireActivity(), "转货商品不允许采购")
                return
            }
        purchaseViewModel.addGoods(DrpGoodsBean(goodsId = goods.id.toString(),
            barCode = goods.barCode,
            retailPrice = goods.retailPrice,
            buyPrice = goods.buyPrice?.toDouble(),
            goodsCategoryId = goods.goodsCategoryId.toString(),
            goodsName = goods.goodsName
        ), resultCallback)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the PURCHASE_OUT data on every resume, pairing with the save in onPause, so
        // returning from a dialog or another screen shows the stored cart.
        purchaseViewModel.getData(BusinessType.PURCHASE_OUT)
    }

    override fun onPause() {
        // Saves before super.onPause so the cart state is stored while the fragment is still fully
        // active.
        purchaseViewModel.save(BusinessType.PURCHASE_OUT)
        super.onPause()
    }

    override fun callback() {
        purchaseViewModel.categoryData.observe(this) {
            if (it.isNotEmpty()) {
                // Each category whose select flag is already set triggers a goods load, so the
                // grid matches the highlighted category after a reload; with none selected the
                // grid is left as it was.
                it.forEach { category -> if (category.select) purchaseViewModel.getGoodsByDB(category.id) }
            }
            goodsCateGoryAdapter.setList(it)
        }

        purchaseViewModel.goodsListData.observe(this) {
            goodsAdapter.setList(it)
        }

        purchaseViewModel.cartGoodsData.observe(this) {
            cartAdapter.setList(it)
        }

        purchaseViewModel.purchaseOrderResultData.observe(this) {
            // view is null once the fragment's view is destroyed, and the let guard skips
            // navigation then.
            view?.let { it1 -> Navigation.findNavController(it1).navigateUp() }
        }

        purchaseViewModel.unconfirmedGoodsData.observe(this) {
            // A non-empty list means the scanned goods come from a different supplier; the confirm
            // adds them through addConfirmedGoods and the cancel drops them through cancelGoods.
            if (it.isNotEmpty()) {
                XPopup.Builder(requireContext()).maxWidth(400).asConfirm("提示",
                    "不是同一供应商，确定是否添加",
                    { purchaseViewModel.addConfirmedGoods() },
                    { purchaseViewModel.cancelGoods() }).show()
            }
        }

        purchaseViewModel.supplierData.observe(this) {
            // A null supplier clears the label.
            mViewBinding.supplierTv.text = it?.name ?: ""
        }

        purchaseViewModel.searchGoodsData.observe(this) {
            // Every emission opens a new DrpSearchGoodsDialog, and the item picked in it is passed
            // to addGoods.
            DrpSearchGoodsDialog {
                addGoods(it)
            }.show(childFragmentManager, "搜索商品")
        }
    }

    override fun getViewBinding(): Class<FragmentPurchaseRefundOrderGoodsBinding> =
        FragmentPurchaseRefundOrderGoodsBinding::class.java
}
