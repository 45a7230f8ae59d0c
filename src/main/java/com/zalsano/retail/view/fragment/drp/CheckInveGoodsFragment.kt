/*
 * Runs a stock-check screen with three lists: goods categories, the goods in the chosen category,
 * and a cart of goods being counted. Taps, barcode searches, batch choices and plus/minus buttons
 * are forwarded to StockViewModel. The observers set up in callback push its LiveData back into
 * the three adapters. Quantities typed into a cart row are written straight into that row's
 * CheckInveGoodsBean, not sent through the view model. The view model reloads on resume and saves
 * on pause, and it is cleared on a confirmed back, a new batch or the left group button.
 */
package com.zalsano.retail.view.fragment.drp

import android.text.Editable
import android.text.TextWatcher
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
import com.zalsano.general.model.response.CheckInveGoodsBean
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Constants.isNum
import com.zalsano.general.utils.Constants.setSelectAllOnFocus
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentCheckInveGoodsBinding
import com.zalsano.retail.view.dialog.BatchNumberDialog
import com.zalsano.retail.view.dialog.CheckInveDialog
import com.zalsano.retail.view.dialog.DrpSearchGoodsDialog
import com.zalsano.retail.viewmodel.StockViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class CheckInveGoodsFragment : BaseFragment<FragmentCheckInveGoodsBinding>() {
    /**
     * Cart rows hold the live count per item, and the row's quantity field edits the bean in
     * place.
     */
    private lateinit var cartAdapter: BaseQuickAdapter<CheckInveGoodsBean, BaseViewHolder>
    private lateinit var goodsCateGoryAdapter: BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>
    private lateinit var goodsAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>
    /**
     * Scoped to this fragment by viewModels(), so its state lasts as long as the fragment does.
     */
    private val stockViewModel: StockViewModel by viewModels()

    override fun init() {
        goodsCateGoryAdapter =
            object :
                BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>(R.layout.item_goods_kinds) {
                override fun convert(holder: BaseViewHolder, item: GoodsCategoryBean) {
                    val cateNameTv = holder.getView<TextView>(R.id.cateNameTv)
                    cateNameTv.text = item.name
                    // The select flag drives the label's selected state; the category click
                    // listener keeps it to a single category.
                    cateNameTv.isSelected = item.select
                }
            }
        mViewBinding.goodsKindRv.adapter = goodsCateGoryAdapter

        goodsAdapter = object : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods) {
            override fun convert(holder: BaseViewHolder, item: GoodsBean) {
                holder.setText(R.id.goodsNameTv, item.goodsName)
                    .setText(
                        R.id.priceTv, resources.getString(
                            R.string.money,
                            Constants.format(item.retailPrice)
                        )
                    )
                    .setText(R.id.specTv, resources.getString(R.string.spec_str, item.unitName))
                val views = holder.getView<ImageView>(R.id.goodsImageIv)
                val url = item.goodsImageUrl
                // Coil loads the image with a crossfade and shows the placeholder until the
                // request finishes.
                views.load(url) {
                    crossfade(true)
                    placeholder(R.mipmap.no_image_icon)
                }
            }
        }
        mViewBinding.goodsRv.adapter = goodsAdapter

        cartAdapter =
            object :
                BaseQuickAdapter<CheckInveGoodsBean, BaseViewHolder>(R.layout.item_goods_purchase_simple) {
                override fun convert(holder: BaseViewHolder, item: CheckInveGoodsBean) {
                    // Rows are not recycled because each bind adds a new TextWatcher to numTv; a
                    // recycled view would keep older watchers writing into another item's bean.
                    holder.setIsRecyclable(false)
                    holder.setText(R.id.goodsNameTv, item.goodsName)
                        .setText(R.id.goodsBarCodeTv, getString(R.string.cart_bar_code, item.barCode))
                        .setText(R.id.priceTv, getString(R.string.money, item.purchasePrice.format()))
                        .setText(R.id.numTv, item.blitemNum.toString())
                        .setSelectAllOnFocus(R.id.numTv, true)
                    val numTv = holder.getView<TextView>(R.id.numTv)
                    // Writes the typed amount straight into item.blitemNum, so the cart list
                    // already holds the edit without a round trip through the view model.
                    numTv.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            s?.let {
                                var count = s.toString()
                                // Empty text counts as zero, e.g. deleting "3" stores 0.0.
                                if (count.isEmpty()) {
                                    count = "0.0"
                                }
                                // Non-numeric text clears the field and stores 0.0; setting the
                                // text to "" runs this watcher again with empty text, which also
                                // stores 0.0.
                                if (!count.isNum()) {
                                    numTv.text = ""
                                    ToastUtil.showError(requireActivity(), "请输入正确的数量")
                                    count = "0.0"
                                }
                                item.blitemNum = count.toDouble()
                            }

                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int, after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                    })
                }
            }
        mViewBinding.cartRv.adapter = cartAdapter
        // Categories are requested once here, and the result arrives through the categoryData
        // observer.
        stockViewModel.queryCategory()
    }

    override fun onResume() {
        super.onResume()
        // Data is reloaded every time the screen comes back to the foreground.
        stockViewModel.getData()
    }

    override fun onPause() {
        // Saved before super.onPause so the cart is stored whenever the screen leaves the
        // foreground.
        stockViewModel.save()
        super.onPause()
    }

    override fun addListener() {
        mViewBinding.searchView.requestFocus()
        cartAdapter.addChildClickViewIds(R.id.plusBtn, R.id.reduceBtn)
        mViewBinding.backBtn.setOnClickListener {
            // Only a non-empty cart asks for confirmation; confirming clears the view model before
            // navigating up.
            if (cartAdapter.data.isNotEmpty()) {
                XPopup.Builder(context)
                    .maxWidth(400)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        getString(R.string.tips),
                        "返回将不保存现有数据"
                    ) {
                        // 直接返回
                        stockViewModel.clear()
                        findNavController().navigateUp()
                    }.show()
            } else {
                findNavController().navigateUp()
            }
        }
        // Editor actions are debounced by 50 ms, so a burst of them gives one lookup, and handled
        // on the main thread because the handler reads and resets the view.
        mViewBinding.searchView.editorActions().debounce(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                val key = mViewBinding.searchView.text.toString()
                if (key.isNotEmpty()) {
                    // The typed key goes in the first argument, and the field is emptied so the
                    // next scan starts blank.
                    stockViewModel.getGoodsByBarcode(key, null, resultCallback)
                    mViewBinding.searchView.setText("")
                }
            }
        mViewBinding.searchBtn.setOnClickListener {
            // The search button repeats the editor-action lookup for the same key.
            val key = mViewBinding.searchView.text.toString()
            if (key.isNotEmpty()) {
                stockViewModel.getGoodsByBarcode(key, null, resultCallback)
                mViewBinding.searchView.setText("")
            }
        }
        // Single selection: every category is cleared, the tapped one is marked, the list is
        // redrawn and that category's goods are loaded.
        goodsCateGoryAdapter.setOnItemClickListener { _, _, position ->
            val item = goodsCateGoryAdapter.data[position]
            goodsCateGoryAdapter.data.forEach {
                it.select = false
            }
            item.select = true
            goodsCateGoryAdapter.notifyDataSetChanged()
            stockViewModel.getGoodsByDB(item.id)
        }
        mViewBinding.batchNumberTv.setOnClickListener {
            // The chosen batch replaces the current one, and clear is called before selectBatch.
            BatchNumberDialog {
                // 选择了凭证
                stockViewModel.clear()
                stockViewModel.selectBatch(it)
            }.apply {
                isCancelable = true
                show(this@CheckInveGoodsFragment.childFragmentManager, "盘点批号")
            }
        }
        goodsAdapter.setOnItemClickListener { _, _, position ->
            val item = goodsAdapter.data[position]
            // Goods with openSpecs pass the barcode in the first argument, the same slot as a
            // typed search; the others pass it in the second.
            if (item.openSpecs) {
                stockViewModel.getGoodsByBarcode(item.barCode, null, resultCallback)
            } else {
                stockViewModel.getGoodsByBarcode(null, item.barCode, resultCallback)
            }

        }
        cartAdapter.setOnItemChildClickListener { _, view, position ->
            val item = cartAdapter.data[position]
            // Plus and minus find the cart line by barcode, not position; the new list comes back
            // through cartGoodsData.
            when (view.id) {
                R.id.plusBtn -> {
                    // 加
                    stockViewModel.plus(item.barCode)
                }
                R.id.reduceBtn -> {
                    // 减
                    stockViewModel.reduce(item.barCode)
                }
            }
        }
        mViewBinding.btnGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                stockViewModel.clear()
            }

            override fun rightClick() {
                // Submitting needs at least one cart row, and the dialog can't be dismissed by
                // back or outside taps.
                if (cartAdapter.data.isEmpty()) {
                    ToastUtil.showWarn(requireActivity(), "请选择需要盘点的商品")
                    return
                }
                CheckInveDialog().apply {
                    isCancelable = false
                    show(this@CheckInveGoodsFragment.childFragmentManager, "盘点")
                }
            }
        })
    }

    override fun callback() {
        // When categories arrive, each one flagged select triggers a goods load, so several
        // flagged categories mean several loads.
        stockViewModel.categoryData.observe(this) {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    if (item.select) {
                        stockViewModel.getGoodsByDB(item.id)
                    }
                }
            }
            // The list is set even when empty, which empties the category view.
            goodsCateGoryAdapter.setList(it)
        }
        stockViewModel.checkGoodsListData.observe(this) {
            goodsAdapter.setList(it)
        }
        stockViewModel.cartGoodsData.observe(this) {
            cartAdapter.setList(it)
        }
        // Any emission closes the screen; the value itself is ignored.
        stockViewModel.checkInveResult.observe(this) {
            findNavController().navigateUp()
        }
        stockViewModel.batchNumData.observe(this) {
            // A null batch shows an empty label.
            mViewBinding.batchNumberTv.text = it?.orderNo ?: ""
        }
        // Each search result opens a new dialog, and the goods picked in it are added through
        // addGoods.
        stockViewModel.searchGoodsData.observe(this) {
            DrpSearchGoodsDialog {
                stockViewModel.addGoods(it)
            }.show(childFragmentManager, "搜索商品")
        }
    }

    /**
     * Gives the base class the binding type it inflates.
     */
    override fun getViewBinding(): Class<FragmentCheckInveGoodsBinding> =
        FragmentCheckInveGoodsBinding::class.java
}
