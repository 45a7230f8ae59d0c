/*
 * Lets the user pick goods for a label: one list shows categories, one shows the goods of the
 * chosen category or of a search, and a third shows the picked goods, which can be dragged and
 * swiped. All data comes from a LabelGoodsViewModel shared with the parent fragment. init asks it
 * to load categories and all goods, callback observes its LiveData to fill the adapters, and the
 * listeners change goodsList. goodsList is the one record of what is picked, and each goods row's
 * isSelect flag is recomputed from it. Confirming hands goodsList back through setChoseGoods.
 */
package com.zalsano.retail.view.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.widget.editorActions
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.room.GoodsBean
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.utils.Constants
import com.zalsano.general.utils.Logger
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogGoodsChoseBinding
import com.zalsano.retail.view.adapter.GoodsSelectedAdapter
import com.zalsano.retail.viewmodel.LabelGoodsViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 描述: 商品选择
 */

class GoodsChoseDialog : BaseDialogFragment<DialogGoodsChoseBinding>() {

    private lateinit var labelGoodsViewModel: LabelGoodsViewModel
    private lateinit var mCateAdapter: BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>
    private lateinit var mGoodsAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>
    private lateinit var mSelectedGoodsAdapter: GoodsSelectedAdapter
    /**
     * Picked goods, newest first; contains and remove use GoodsBean equality, so that equality
     * decides what counts as a duplicate.
     */
    private val goodsList = ArrayList<GoodsBean>()

    override fun getViewBinding(): Class<DialogGoodsChoseBinding> =
        DialogGoodsChoseBinding::class.java


    override fun addViewModel() {
        // Scoped to the parent fragment so the parent shares this instance; requireParentFragment
        // throws if the dialog is not shown as a child fragment.
        labelGoodsViewModel =
            createViewModel(requireParentFragment(), LabelGoodsViewModel::class.java)
        addViewModel(labelGoodsViewModel)
    }

    override fun init() {

        mCateAdapter =
            object : BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder>(R.layout.item_content_center) {
                override fun convert(holder: BaseViewHolder, item: GoodsCategoryBean) {
                    holder.setText(R.id.contentTv, item.name)
                    holder.itemView.isSelected = item.choose
                }

            }
        mViewBinding.goodsCateRv.adapter = mCateAdapter

        mGoodsAdapter =
            object :
                BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_label_goods) {
                override fun convert(holder: BaseViewHolder, item: GoodsBean) {
                    holder.setText(R.id.goodsNameTv, item.goodsName)
                        .setText(R.id.goodsSpecNameTv, item.unitName)
                        .setText(R.id.priceTv, Constants.format(item.retailPrice))
                    holder.itemView.isSelected = item.isSelect
                }
            }
        mViewBinding.goodsRv.adapter = mGoodsAdapter

        mSelectedGoodsAdapter = GoodsSelectedAdapter(R.layout.item_simple_goods_info, goodsList)
        mViewBinding.selectedGoodsRv.adapter = mSelectedGoodsAdapter

        // Results come back through the observers in callback, not as return values.
        labelGoodsViewModel.getGoodsCateByDB()
        labelGoodsViewModel.getAllGoods()
    }

    override fun addListener() {
        mCateAdapter.setOnItemClickListener { adapter, view, position ->

            val data = mCateAdapter.getItem(position)
            // 只选中被点击的分类, 然后刷新

            mCateAdapter.data.forEach {
                // Exactly one category ends up chosen: clicking the category with id 3 sets choose
                // true on that item and false on every other.
                it.choose = data.id == it.id
            }
            mCateAdapter.notifyDataSetChanged()
            // Reloads the goods list for that category, which the goodsListData observer then
            // shows.
            labelGoodsViewModel.getGoodsByDB(data.id)
        }

        mGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val goodsInfo = mGoodsAdapter.getItem(position)

            // Toggle: an unpicked item is put at index 0, and clicking it again removes it.
            if (!goodsList.contains(goodsInfo))
                goodsList.add(0, goodsInfo)
            else
                goodsList.remove(goodsInfo)

            // Flags for the whole visible page are rebuilt from goodsList, not just the clicked
            // row.
            mGoodsAdapter.data.forEach {
                it.isSelect = goodsList.contains(it)
            }

            mGoodsAdapter.notifyDataSetChanged()
            mSelectedGoodsAdapter.notifyDataSetChanged()

        }

        mViewBinding.searchBtn.setOnClickListener {
            // Trimmed first, so input made only of spaces starts no search.
            val context = mViewBinding.searchView.text.trim().toString()
            if (context.isNotEmpty()) labelGoodsViewModel.searchGoodsByManual(context)

        }
        // An editor action, such as Enter, is treated as a barcode. debounce passes only the last
        // action of a burst within 50 ms and emits off the main thread, hence observeOn before
        // touching views.
        mViewBinding.searchView.editorActions()
            .debounce(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val text = mViewBinding.searchView.text.toString()
                if (text.isNotEmpty()) {
                    labelGoodsViewModel.getGoodsByBarcode(text)
                    // Clearing the field makes it ready for the next code.
                    mViewBinding.searchView.setText("")
                }
                Logger.d("最终: $text")
            }

        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // With nothing picked, the dialog shows a warning and stays open.
                if (goodsList.isNullOrEmpty()) {
                    activity?.let { ToastUtil.showWarn(it, "请选择商品") }
                    return
                }
                labelGoodsViewModel.setChoseGoods(goodsList)
                dismiss()
            }

            override fun rightClick() {
                dismiss()
            }

        })

        // 拖拽
        mSelectedGoodsAdapter.addDraggableModule(mSelectedGoodsAdapter)
        // Swiping lets a row be removed from the picked list.
        mSelectedGoodsAdapter.draggableModule.isSwipeEnabled = true
        //初始化拖拽和侧滑删除
        mSelectedGoodsAdapter.draggableModule.itemTouchHelperCallback.setDragMoveFlags(8) //拖拽控制方向
    }

    override fun callback() {
        labelGoodsViewModel.goodsCateData.observe(this) {
            mCateAdapter.setList(it)
        }
        // Goods reloaded after a category change or search get isSelect restored from goodsList,
        // so picks survive a change of list.
        labelGoodsViewModel.goodsListData.observe(this) {
            it.forEach { goods ->
                goods.isSelect = goodsList.contains(goods)
            }
            mGoodsAdapter.setList(it)
        }

        labelGoodsViewModel.searchGoodsData.observe(this) {
            // A searched item is added to the front only once; the goods list adapter is not
            // refreshed here.
            if (!goodsList.contains(it)) {
                goodsList.add(0, it)
                mSelectedGoodsAdapter.notifyDataSetChanged()
            }

        }

    }

    /**
     * Fixed dialog width handed to BaseDialogFragment.
     */
    override fun width(): Int = 1000

}
