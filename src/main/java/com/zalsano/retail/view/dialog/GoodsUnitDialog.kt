/*
 * Shows the goods units loaded by the view model, lets the user narrow them with the search box,
 * and passes the tapped unit to the caller's callback before closing. init builds the adapter and
 * requests the units, which then arrive through unitFlow in callback. Each emission is kept in
 * rawData and shown in full. Search always filters rawData rather than the shown list, so clearing
 * the text brings every unit back. mAdapter is lateinit, so init must run before addListener or
 * callback use it.
 */
package com.zalsano.retail.view.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.response.GoodsUnitBean
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogGoodsCategoryChooseBinding
import com.zalsano.retail.viewmodel.AddGoodsViewModel
import kotlinx.coroutines.launch

class GoodsUnitDialog(val callback: (GoodsUnitBean) -> Unit) : BaseDialogFragment<DialogGoodsCategoryChooseBinding>() {

    private val goodsViewModel: AddGoodsViewModel by viewModels()

    private lateinit var mAdapter: BaseQuickAdapter<GoodsUnitBean, BaseViewHolder>

    /**
     * Holds the last full list from unitFlow. It stays empty until the first emission, so
     * searching before then shows nothing.
     */
    private var rawData = arrayListOf<GoodsUnitBean>()

    override fun setSize() {
        // If the dialog has not been created yet, dialog is null and no size is set.
        dialog?.window?.setLayout(width(),ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun width(): Int {
        return 600
    }

    override fun getViewBinding()  = DialogGoodsCategoryChooseBinding::class.java

    override fun init() {
        mAdapter = object :BaseQuickAdapter<GoodsUnitBean, BaseViewHolder>(R.layout.item_goods_brand){
            override fun convert(holder: BaseViewHolder, item: GoodsUnitBean) {
                holder.setText(R.id.nameTv, item.name)
            }
        }
        mViewBinding.categoryRv.adapter = mAdapter
        mViewBinding.titleTv.text = "单位选择"
        mViewBinding.addCategoryBtn.visibility = View.GONE
        // Only starts the load. The result comes back through the unitFlow collector in callback.
        goodsViewModel.getUnit()
    }

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }

        mViewBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A blank or all-space query trims to an empty string, and contains with an empty
                // string is true for every name, so the full list is shown again.
                val str = s.toString().trim()
                val newData = rawData.filter {
                    it.name.contains(str)
                }
                mAdapter.setList(newData)
            }

        })

        mViewBinding.addCategoryBtn.setOnClickListener{
            AddBrandDialog().show(childFragmentManager,"添加品牌")
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            callback.invoke(item)
            dismiss()
        }
    }

    override fun callback() {
        lifecycleScope.launch {
            // Collection is cancelled when the dialog stops and launched again when it starts.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    goodsViewModel.unitFlow.collect {
                        rawData = it as ArrayList<GoodsUnitBean>
                        mAdapter.setList(it)
                    }
                }
            }
        }
    }
}
