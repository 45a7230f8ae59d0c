/*
 * Shows a full-screen popup for picking one goods item and adding it as a child entry of the given
 * AddGoodsReq. GoodsViewModel is queried by search text, by category, or by page, 20 rows per
 * page. The results come back through comGoodsFlow, which callback() collects into the adapter.
 * Clicking a row appends a SonGoods to goods.sonVoList unless an equal one is already there. It
 * then runs the constructor callback and closes the popup.
 */
package com.zalsano.retail.view.dialog

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zalsano.general.model.request.AddGoodsReq
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.utils.Constants.format
import com.zalsano.general.utils.Constants.show
import com.zalsano.general.utils.Logger
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogGoodsChooseBinding
import com.zalsano.retail.viewmodel.GoodsViewModel
import kotlinx.coroutines.launch

class GoodsChooseDialog(
    val goods: AddGoodsReq,
    context: AppCompatActivity,
    val callback: () -> Unit
) : FullScreenPopupView(context) {

    private lateinit var mViewBinding: DialogGoodsChooseBinding
    /**
     * Taken from the host activity's ViewModel store, so the popup shares the activity's
     * GoodsViewModel instance.
     */
    private val goodsViewModel by context.viewModels<GoodsViewModel>()
    lateinit var mAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>
    /**
     * Chooses what load-more continues. Null means the keyword search; otherwise it is the
     * category last picked in the filter popup.
     */
    private var lastCategoryId: String? = null
    /**
     * Starts with one fixed entry. Categories from the database are appended to it by the
     * goodsCategoryFlow collector.
     */
    val goodsCategoryList: ArrayList<GoodsCategoryBean> = arrayListOf(
        GoodsCategoryBean("", "全部", "")
    )

    override fun getImplLayoutId() = R.layout.dialog_goods_choose

    override fun onCreate() {
        super.onCreate()
        mViewBinding = DialogGoodsChooseBinding.bind(popupImplView)
        initView()
        addListener()
        // A member function wins over invoking a property of function type, so this starts the
        // flow collectors. It does not run the constructor callback.
        callback()
    }

    private fun initView() {
        // Starts the first search for the combination type. Its rows reach the adapter only
        // through the collector that callback() starts.
        goodsViewModel.searchByKey(comType = goods.combinationType)
        mAdapter =
            object : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods3), LoadMoreModule {
                override fun convert(holder: BaseViewHolder, item: GoodsBean) {
                    holder.setText(R.id.goodsNameTv, item.goodsName)
                        .setText(R.id.goodsBarcodeTv, item.barCode)
                        .setText(R.id.goodsRetailPriceTv, item.retailPrice.format())
                        .setText(R.id.goodsPurchasePriceTv, item.buyPrice)
                        .setText(R.id.goodsCostPriceTv, item.purchasePrice)
                }
            }

        mViewBinding.goodsRv.adapter = mAdapter
        goodsViewModel.getGoodsCateByDB()
    }

    fun addListener() {
        mViewBinding.backBtn.setOnClickListener {
            dismiss()
        }
        mViewBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val key = p0.toString().trim()
                lastCategoryId = null
                // Emptying the data makes the collector see size 0, so it replaces the list
                // instead of appending to it.
                mAdapter.data.clear()
                goodsViewModel.searchByKey(
                    key,
                    comType = goods.combinationType,
                    page = 1
                )
            }
        })
        mViewBinding.filterBtn.setOnClickListener {
            // The category list is passed by reference, so categories collected later also show up
            // in the filter popup.
            val dialog = GoodsCategoryChooseDialog(context, goodsCategoryList) {
                mAdapter.data.clear()
                lastCategoryId = it.id
                goodsViewModel.searchByKey(
                    categoryId = it.id,
                    comType = goods.combinationType,
                    page = 1
                )
            }
            XPopup.Builder(context)
                .hasStatusBar(false)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .isRequestFocus(false)
                .atView(mViewBinding.linearLayout9)
                .asCustom(dialog)
                .show()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // A missing buyPrice becomes "0.0" for both totalPrice and purchasePrice.
            val goods = AddGoodsReq.SonGoods(
                item.id.toString(),
                totalPrice = item.buyPrice ?: "0.0"
            ).apply {
                goodsName = item.goodsName
                purchasePrice = item.buyPrice ?: "0.0"
            }
            // Duplicate detection depends on SonGoods equality.
            if (!this.goods.sonVoList.contains(goods)) {
                this.goods.sonVoList.add(goods)
                // Explicit invoke() is needed here to reach the constructor lambda, because the
                // member function of the same name would shadow it.
                callback.invoke()
                dismiss()
            } else {
                context.show("已存在此商品")
            }
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            val key = mViewBinding.searchEt.text.toString().trim()
            // This assumes full pages of 20 rows. For example, 40 loaded rows give page 2, so page
            // 3 is requested.
            val page = mAdapter.data.size / 20
            val categoryId = lastCategoryId
            if (categoryId != null) {
                goodsViewModel.searchByKey(categoryId = categoryId, comType = goods.combinationType, page = page + 1)
            } else {
                goodsViewModel.searchByKey(key, comType = goods.combinationType, page = page + 1)
            }
        }
        // No load-more is triggered while the first page does not fill the list.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    fun callback() {
        lifecycleScope.launch {
            // The collectors run only while the popup's lifecycle is at least STARTED. They are
            // cancelled below that state and restarted when it is reached again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    goodsViewModel.comGoodsFlow.collect {
                        Logger.d(it.toString())
                        // The row count before this emission decides whether to append (rows
                        // already present) or replace (empty after a reset).
                        val page = mAdapter.data.size
                        mAdapter.loadMoreModule.isEnableLoadMore = true
                        // Fewer than 20 rows means no further page. For example, 13 rows end
                        // load-more; exactly 20 keep it open.
                        if (it.size < 20) {
                            mAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreModule.loadMoreComplete()
                        }
                        if (page > 0) {
                            mAdapter.addData(it)
                        } else mAdapter.setList(it)
                    }
                }
                launch {
                    goodsViewModel.goodsCategoryFlow.collect() {
                        // Every emission is appended, so the list grows with each one.
                        goodsCategoryList.addAll(it)
                    }
                }
            }
        }
    }
}
