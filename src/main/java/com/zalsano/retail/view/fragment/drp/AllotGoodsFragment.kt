/*
 * Runs a goods-transfer screen with three lists: categories, the goods in the selected category,
 * and a cart of goods picked for transfer. Goods enter the cart by tapping them, choosing a spec
 * in a dialog, scanning or typing a bar code, or picking from a search dialog, and each path ends
 * in AllotViewModel.addGoods. The fragment never edits the lists itself. It sends actions to
 * AllotViewModel and redraws each adapter when the matching LiveData emits in callback(). The cart
 * is saved to the view model on pause and reloaded on resume, so it survives leaving and returning
 * to the screen.
 */
package com.zalsano.retail.view.fragment.drp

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
import com.zalsano.general.model.response.AllotGoodsBean
import com.zalsano.general.model.response.DrpGoodsBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentAllotGoodsBinding
import com.zalsano.retail.view.dialog.AllotDialog
import com.zalsano.retail.view.dialog.DrpSearchGoodsDialog
import com.zalsano.retail.view.dialog.SpecGoodsDialog
import com.zalsano.retail.view.dialog.StoreDialog
import com.zalsano.retail.viewmodel.AllotViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AllotGoodsFragment : BaseFragment<FragmentAllotGoodsBinding>() {
    private val allotViewModel: AllotViewModel by viewModels()
    /**
     * Each adapter is created in init() and used in addListener(), so init() must run first or
     * these lateinit fields throw on access.
     */
    private lateinit var goodsCateGoryAdapter: BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>
    private lateinit var goodsAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>
    private lateinit var cartAdapter: BaseQuickAdapter<AllotGoodsBean, BaseViewHolder>

    override fun getViewBinding() = FragmentAllotGoodsBinding::class.java

    override fun init() {
        goodsCateGoryAdapter = object :
            BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>(R.layout.item_goods_kinds) {
            override fun convert(holder: BaseViewHolder, item: GoodsCategoryBean) {
                holder.getView<TextView>(R.id.cateNameTv).apply {
                    text = item.name
                    // The item's select flag drives the row's selected state, so the highlight
                    // shown always matches the flag the click listener sets.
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
                    load(item.goodsImageUrl) {
                        crossfade(true)
                        placeholder(R.mipmap.no_image_icon)
                    }
                }
            }
        }
        mViewBinding.goodsRv.adapter = goodsAdapter

        cartAdapter = object :
            BaseQuickAdapter<AllotGoodsBean, BaseViewHolder>(R.layout.item_goods_purchase_simple) {
            override fun convert(holder: BaseViewHolder, item: AllotGoodsBean) {
                holder.setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.goodsBarCodeTv, getString(R.string.cart_bar_code, item.goodsBarCode))
                    .setText(R.id.priceTv, getString(R.string.money, item.deliveryPrice?.let { Constants.format(it) }))
                    .setEnabled(R.id.numTv, false)
                    .setText(R.id.numTv, item.goodsNum.toString())

            }
        }

        mViewBinding.cartRv.adapter = cartAdapter

        // Only categories are requested here; goods load once categoryData emits and a selected
        // category is found in callback().
        allotViewModel.queryCategory()
    }

    override fun addListener() {
        mViewBinding.searchView.requestFocus()
        // The adapter reports child clicks only for ids registered here, so the plus/reduce
        // listener further down depends on this call.
        cartAdapter.addChildClickViewIds(R.id.plusBtn, R.id.reduceBtn)
        mViewBinding.backBtn.setOnClickListener {
            // A confirmation popup appears only when the cart has items; confirming clears the
            // view model's cart before leaving, and an empty cart leaves at once.
            if (cartAdapter.data.isNotEmpty()) {
                XPopup.Builder(context).maxWidth(400).dismissOnTouchOutside(false)
                    .asConfirm(getString(R.string.tips), "返回将不保存现有数据"){
                        allotViewModel.clear()
                        findNavController().navigateUp()
                    }.show()
            }else{
                findNavController().navigateUp()
            }
        }
        // Editor actions, such as a scanner's trailing enter key, are debounced by 50 ms so a
        // burst of actions triggers one lookup. The result is moved back to the main thread
        // because debounce emits on another scheduler and the code touches views.
        mViewBinding.searchView.editorActions()
            .debounce(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val barCode = mViewBinding.searchView.text.toString()
                if (barCode.isNotEmpty()) {
                    allotViewModel.getGoodsByScan(barCode, getResultCallback())
                    // The field is cleared after each lookup so the next scan does not append to
                    // the previous code.
                    mViewBinding.searchView.setText("")
                }
            }
        mViewBinding.searchBtn.setOnClickListener {
            val barCode = mViewBinding.searchView.text.toString()
            if (barCode.isNotEmpty()) {
                allotViewModel.getGoodsByScan(barCode, getResultCallback())
                mViewBinding.searchView.setText("")
            }
        }

        goodsCateGoryAdapter.setOnItemClickListener { _, _, i ->
            val item = goodsCateGoryAdapter.getItem(i)
            // Selection is exclusive: every category is unselected before the tapped one is
            // marked. The full refresh then redraws the old and the new highlight.
            goodsCateGoryAdapter.data.forEach {
                it.select = false
            }
            item.select = true
            goodsCateGoryAdapter.notifyDataSetChanged()

            allotViewModel.getGoodsByDB(item.id)
        }

        goodsAdapter.setOnItemClickListener { _, _, i ->
            val item = goodsAdapter.getItem(i)
            // Goods with specs open a dialog that returns the chosen CartGoodsBean; plain goods go
            // straight to the cart as a GoodsBean.
            if (item.openSpecs) {
                SpecGoodsDialog(item) {
                    addGoods(it)
                }.apply {
                    isCancelable = false
                    show(this@AllotGoodsFragment.childFragmentManager, "多规格")
                }
            }
            else {
                addGoods(item)
            }
        }

        mViewBinding.btnGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener{
            override fun leftClick() {
                allotViewModel.clear()
            }

            override fun rightClick() {
                // An empty cart shows a warning and returns, so the transfer dialog opens only
                // when there is something to transfer.
                if (cartAdapter.data.isEmpty()) {
                    ToastUtil.showWarn(requireActivity(), "请选择采购的商品")
                    return
                }

                AllotDialog().apply {
                    isCancelable = false
                    show(this@AllotGoodsFragment.childFragmentManager, "调拨")
                }
            }

        })
        cartAdapter.setOnItemChildClickListener { _, view, i ->
            val item = cartAdapter.data[i]
            when (view.id) {
                R.id.plusBtn -> {
                    allotViewModel.plus(item.goodsBarCode)
                }
                R.id.reduceBtn -> {
                    allotViewModel.reduce(item.goodsBarCode)
                }
            }
        }

        mViewBinding.storeTv.setOnClickListener {
            StoreDialog(true) {
                // The dialog returns a list, and only its first store is used; an empty list gives
                // a warning and keeps the current store.
                if (it.isNotEmpty()){
                    allotViewModel.selectStore(it[0])
                }else{
                    ToastUtil.showWarn(requireActivity(), "请选择调拨门店")
                }
            }.apply {
                isCancelable = false
                show(this@AllotGoodsFragment.childFragmentManager, "门店列表")
            }
        }
    }

    /**
     * Rejects goods whose openCombination is 2 and whose father flag is false, so a product with
     * father = false is blocked, while father = null or true, or any other openCombination,
     * passes. Ids and category ids are sent as strings.
     */
    private fun addGoods(goods: GoodsBean){
        if (goods.openCombination == 2 && goods.father != null && !goods.father!!) {
            ToastUtil.showWarn(requireActivity(), "转货商品不允许调拨")
            return
        }
        allotViewModel.addGoods(
            DrpGoodsBean(
                goodsId = goods.id.toString(),
                barCode = goods.barCode,
                goodsName = goods.goodsName,
                retailPrice = goods.retailPrice,
                deliveryPrice = goods.deliveryPrice?.toDouble(),
                goodsCategoryId = goods.goodsCategoryId.toString()
            )
        )
    }

    /**
     * Used by the spec and search dialogs. A null bar code becomes an empty string, and classifyId
     * is sent as the category id.
     */
    private fun addGoods(goods: CartGoodsBean){
        allotViewModel.addGoods(
            DrpGoodsBean(
                goodsId = goods.goodsId.toString(),
                barCode = goods.barCode?:"",
                goodsName = goods.goodsName,
                retailPrice = goods.retailPrice,
                deliveryPrice = goods.deliveryPrice?.toDouble(),
                goodsCategoryId = goods.classifyId.toString(),
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads the stored state each time the screen becomes visible, pairing with save() in
        // onPause().
        allotViewModel.getData()
    }

    override fun onPause() {
        // Saving runs before super.onPause() so the cart is stored while the fragment is still
        // fully set up.
        allotViewModel.save()
        super.onPause()
    }

    override fun callback() {
        // For each category with select set, goods are requested from the database, so a saved
        // selection reloads its goods without a tap. An empty list still reaches setList and
        // clears the category view.
        allotViewModel.categoryData.observe(this){
            if (it.isNotEmpty()){
                it.forEach { category->
                    if (category.select) {
                        allotViewModel.getGoodsByDB(category.id)
                    }
                }
            }
            goodsCateGoryAdapter.setList(it)
        }

        allotViewModel.goodsListData.observe(this){
            goodsAdapter.setList(it)
        }

        allotViewModel.cartGoodsData.observe(this){
            cartAdapter.setList(it)
        }

        // Any emitted order result counts as success: the cart is cleared and the screen closes.
        allotViewModel.allotOrderResultData.observe(this){
            allotViewModel.clear()

            findNavController().navigateUp()
        }

        allotViewModel.storeBeanData.observe(this){
            // A null store shows as empty text.
            mViewBinding.storeTv.text = it?.name ?: ""
        }

        // Each emission opens a new search dialog, and its pick is added through the CartGoodsBean
        // overload.
        allotViewModel.searchGoodsData.observe(this){ goodsList ->
            DrpSearchGoodsDialog {
                // 直接加入购物车
                addGoods(it)
            }.show(childFragmentManager, "搜索商品")
        }
    }
}
