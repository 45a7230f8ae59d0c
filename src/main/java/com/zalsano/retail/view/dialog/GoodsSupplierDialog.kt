/*
 * Shows a searchable list of suppliers in a dialog and passes the tapped supplier to the
 * constructor's callback before closing. init builds the adapter and asks the view model to load
 * suppliers, while callback() collects the view model's supplier flow, keeps the full list in
 * rawData and shows it. Typing in the search field filters rawData by name and replaces the shown
 * list. The add button opens a nested dialog for creating a supplier.
 */
package com.zalsano.retail.view.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.room.SupplierBean
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogGoodsCategoryChooseBinding
import com.zalsano.retail.viewmodel.AddGoodsViewModel
import kotlinx.coroutines.launch

class GoodsSupplierDialog(val callback: (SupplierBean) -> Unit) :
    BaseDialogFragment<DialogGoodsCategoryChooseBinding>(
       ) {


    private lateinit var mAdapter: BaseQuickAdapter<SupplierBean, BaseViewHolder>

    /**
     * Search always filters this full list rather than the adapter's contents, so shortening or
     * clearing the query brings back suppliers that were hidden earlier.
     */
    private var rawData = arrayListOf<SupplierBean>()

    private val goodsViewModel by viewModels<AddGoodsViewModel>()

    override fun width(): Int {
        return 600
    }

    override fun setSize() {
        // The width is the fixed 600 from width(), and the height fills the screen.
        dialog?.window?.setLayout(width(), ViewGroup.LayoutParams.MATCH_PARENT)
    }


    override fun init() {
        mAdapter = object : BaseQuickAdapter<SupplierBean, BaseViewHolder>(R.layout.item_goods_brand){
            override fun convert(holder: BaseViewHolder, item: SupplierBean) {
                holder.setText(R.id.nameTv,item.name)
            }
        }


        mViewBinding.categoryRv.adapter = mAdapter

        mViewBinding.titleTv.text = "供应商选择"

        mViewBinding.addCategoryBtn.text = "添加供应商"

        goodsViewModel.getSupplier()

    }

    override fun addListener() {

        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }

        mViewBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Show only the suppliers whose name contains the typed keyword
                val keyword = s.toString().trim()
                val searchData =
                    rawData.filter { it.name.contains(keyword)  }
                mAdapter.setList(searchData)
            }
        })

        mViewBinding.addCategoryBtn.setOnClickListener {
            AddSupplierDialog().show(childFragmentManager,"添加供应商")
        }

        mAdapter.setOnItemClickListener { adater, v, i ->
            callback(mAdapter.getItem(i))
            dismiss()
        }
    }

    override fun callback() {
        // Keep the full supplier list for searching and show it while the dialog is started
        lifecycleScope.launch {
            // Collection stops when the dialog falls below STARTED and restarts when it returns,
            // refilling the list from the flow.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    goodsViewModel.supplierFlow.collect {
                        rawData = it as ArrayList<SupplierBean>
                        // A new emission shows the full list even if a search query is still
                        // typed, because the filter is not applied again here.
                        mAdapter.setList(it)
                    }
                }
            }
        }
    }

    override fun getViewBinding(): Class<DialogGoodsCategoryChooseBinding> {
        return DialogGoodsCategoryChooseBinding::class.java
    }
}
