/*
 * Shows goods categories in a full-height dialog through TreeAdapter, with name search, and hands
 * the chosen category to the callback before closing. Data comes from GoodsViewModel's
 * categoryFlow, whose emissions replace both the search source and the adapter contents. Adding a
 * category opens AddCategoryDialog and queries again on completion so the flow delivers the
 * updated list.
 */
package com.zalsano.retail.view.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.retail.databinding.DialogGoodsCategoryChooseBinding
import com.zalsano.retail.view.adapter.TreeAdapter
import com.zalsano.retail.viewmodel.GoodsViewModel
import kotlinx.coroutines.launch

class ChooseGoodsCategoryDialog(private val callback: ((GoodsCategoryBean)->Unit)) : BaseDialogFragment<DialogGoodsCategoryChooseBinding>() {
    private val goodsViewModel by viewModels<GoodsViewModel>()
    private lateinit var mAdapter:TreeAdapter
    override fun setSize() {
        dialog?.window?.setLayout(width(),ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun init() {
        // First lambda adds a category using the row's id and name; second reports the row, then
        // dismisses.
        mAdapter = TreeAdapter({
            AddCategoryDialog(it.id,it.name){
                goodsViewModel.queryCategoryById()
            }.show(childFragmentManager,"添加类别")
        },{
            callback(it)
            dismiss()
        })
        mViewBinding.categoryRv.adapter = mAdapter
        goodsViewModel.queryCategoryById()
    }

    /**
     * Starts empty, so searching before the first emission always yields an empty list.
     */
    private var rawData = arrayListOf<GoodsCategoryBean>()
    override fun addListener() {
        mViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }
        mViewBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s.toString().trim().let {
                    // Case-sensitive substring match on name; an empty query matches every entry
                    // and restores the full list.
                    val list  = rawData.filter {category->
                        category.name.contains(it)
                    }
                    mAdapter.setList(list)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        mViewBinding.addCategoryBtn.setOnClickListener {
            AddCategoryDialog("0","一级类别"){
                goodsViewModel.queryCategoryById()
            }.show(childFragmentManager,"添加类别")
        }

    }

    override fun callback() {
        lifecycleScope.launch {
            // Collection runs only while the dialog is at least STARTED and restarts each time it
            // returns there.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    goodsViewModel.categoryFlow.collect{
                        // Assumes the flow emits an ArrayList; a new emission shows the full list
                        // and ignores any current search text.
                        rawData = it as ArrayList<GoodsCategoryBean>
                        mAdapter.setList(it)
                    }
                }
            }
        }
    }

    override fun getViewBinding(): Class<DialogGoodsCategoryChooseBinding> {
        return DialogGoodsCategoryChooseBinding::class.java
    }

    override fun width(): Int {
        return 700
    }
}
