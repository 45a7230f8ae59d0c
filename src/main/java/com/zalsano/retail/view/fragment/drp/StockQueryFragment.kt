/*
 * Shows a stock lookup screen. Text typed in the search field goes to StockViewModel.stockQuery,
 * either on a keyboard editor action or on the search button, and the field is cleared after each
 * non-empty query. Results come back through goodsListData and replace the adapter's whole list.
 * The adapter is lateinit and assigned in init, so callback's observer throws if it runs before
 * init.
 */
package com.zalsano.retail.view.fragment.drp

import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.widget.editorActions
import com.zalsano.general.base.BaseFragment
import com.zalsano.general.model.response.DrpGoodsBean
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentStockQueryBinding
import com.zalsano.retail.viewmodel.StockViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class StockQueryFragment : BaseFragment<FragmentStockQueryBinding>() {

    private lateinit var goodsAdapter: BaseQuickAdapter<DrpGoodsBean, BaseViewHolder>
    private val stockViewModel by viewModels<StockViewModel>()

    override fun getViewBinding(): Class<FragmentStockQueryBinding> =
        FragmentStockQueryBinding::class.java

    override fun init() {
        goodsAdapter = object : BaseQuickAdapter<DrpGoodsBean, BaseViewHolder>(R.layout.item_stock_query) {
            override fun convert(holder: BaseViewHolder, item: DrpGoodsBean) {
                // The row number is the item's position plus one, so the first row shows "1".
                holder.setText(R.id.numberTv, (getItemPosition(item) + 1).toString())
                    .setText(R.id.barcodeTv, item.barCode)
                    .setText(R.id.goodsNameTv, item.goodsName)
                    .setText(R.id.specTv, item.specs ?: "")
                    .setText(R.id.unitTv, item.unitName ?: "")
                    .setText(R.id.stockNumTv, item.inventoryNum.toString())
            }
        }
        mViewBinding.goodsRv.adapter = goodsAdapter
    }

    override fun addListener() {
        mViewBinding.searchView.requestFocus()
        // Query on the keyboard's editor action, then clear the input
        mViewBinding.searchView.editorActions()
            .debounce(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The 50 ms debounce means that of several editor actions arriving within 50 ms,
                // only the last reaches this read, and it runs on the main thread.
                mViewBinding.searchView.text.toString().let { inputText ->
                    if (inputText.isNotEmpty()) {
                        stockViewModel.stockQuery(inputText, resultCallback)
                        // inputText already holds the query, so clearing the field here does not
                        // change what was sent.
                        mViewBinding.searchView.setText("")
                    }
                }
            }
        // Does the same as the editor-action path, but without a debounce.
        mViewBinding.searchBtn.setOnClickListener {
            mViewBinding.searchView.text.toString().let { inputText ->
                if (inputText.isNotEmpty()) {
                    stockViewModel.stockQuery(inputText, resultCallback)
                    mViewBinding.searchView.setText("")
                }
            }
        }
        mViewBinding.backBtn.setOnClickListener { Navigation.findNavController(it).navigateUp() }
    }

    override fun callback() {
        // LiveData only delivers updates while the fragment is started.
        stockViewModel.goodsListData.observe(this) {
            goodsAdapter.setList(it)
        }
    }
}
