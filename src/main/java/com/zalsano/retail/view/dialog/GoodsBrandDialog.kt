/*
 * Shows goods brands in a searchable dialog and passes the tapped brand to the constructor's
 * callback before closing. init builds the adapter and asks the view model to load brands.
 * callback collects the view model's brand flow, keeps the full list in rawData and displays it.
 * Each edit of the search box filters rawData by name. init must run before addListener, which
 * uses mAdapter.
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
import com.zalsano.general.model.response.GoodsBrandBean
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogGoodsCategoryChooseBinding
import com.zalsano.retail.viewmodel.AddGoodsViewModel
import kotlinx.coroutines.launch

class GoodsBrandDialog(val callback:(GoodsBrandBean)->Unit) : BaseDialogFragment<DialogGoodsCategoryChooseBinding>() {

    /**
     * Assigned only in init, so reading it before init has run throws.
     */
    lateinit var mAdapter: BaseQuickAdapter<GoodsBrandBean, BaseViewHolder>

    /**
     * Full list from the latest flow emission; searches filter this list, not the adapter's
     * current contents.
     */
    var rawData:ArrayList<GoodsBrandBean> = arrayListOf()

    private val goodsViewModel:AddGoodsViewModel by viewModels()

    override fun getViewBinding() = DialogGoodsCategoryChooseBinding::class.java

    /**
     * setSize uses this as the window width in pixels, with the height filling the parent.
     */
    override fun width() = 600

    override fun init() {
        mAdapter = object : BaseQuickAdapter<GoodsBrandBean, BaseViewHolder>(R.layout.item_goods_brand){
            override fun convert(holder: BaseViewHolder, item: GoodsBrandBean) {
                holder.setText(R.id.nameTv,item.name)
            }
        }
        mViewBinding.categoryRv.adapter = mAdapter
        mViewBinding.titleTv.text = "品牌选择"
        mViewBinding.addCategoryBtn.text = "添加品牌"
        goodsViewModel.getGoodsBrand()
    }

    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener{
            dismiss()
        }

        mViewBinding.searchEt.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A blank key matches every name, because contains("") is true, so clearing the
                // box brings back the full list.
                val key = s.toString().trim()
                val collect = rawData.filter { it.name.contains(key) }
                mAdapter.setList(collect)
            }

        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            callback.invoke(item)
            dismiss()
        }

        mViewBinding.addCategoryBtn.setOnClickListener{   //添加品牌
            // Shown through childFragmentManager, so it is a child of this dialog.
            AddBrandDialog().show(childFragmentManager,"添加品牌")
        }
    }

    override fun callback() {
        lifecycleScope.launch{
            // Collection stops when the dialog drops below STARTED and begins again when it is
            // started again.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    goodsViewModel.brandFlow.collect{
                        rawData = it as ArrayList<GoodsBrandBean>
                        mAdapter.setList(it)
                    }
                }
            }
        }
    }

    override fun setSize() {
        dialog?.window?.setLayout(width(), ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
