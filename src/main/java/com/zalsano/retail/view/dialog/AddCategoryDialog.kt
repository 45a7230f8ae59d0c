/*
 * Lets the user add a subcategory under a given parent: it shows the parent's name, checks the
 * typed name, and asks CategoryViewModel to add it. Results arrive through the view model's
 * addCategoryResultFlow, which is collected in callback(). On success, the dialog runs the
 * caller's lambda and closes.
 */
package com.zalsano.retail.view.dialog

import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.model.request.GoodsCateReq
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogAddCategoryBinding
import com.zalsano.retail.viewmodel.CategoryViewModel
import kotlinx.coroutines.launch

/**
 * parentId is sent with the new name in GoodsCateReq, while parentName is only displayed.
 */
class AddCategoryDialog(
    val parentId: String,
    val parentName: String,
    val callback: () -> Unit
) : BaseDialogFragment<DialogAddCategoryBinding>() {

    private val addCateViewModel: CategoryViewModel by viewModels()
    override fun init() {
        mViewBinding.categoryTv.setText(parentName)
    }

    override fun width(): Int {
        return 450
    }

    override fun addListener() {
        mViewBinding.addCateBtnGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun rightClick() {
                val inputName = mViewBinding.nameEt.text.toString().trim()
                // Trimming makes whitespace-only input empty, so it is rejected with a toast and
                // no request is sent.
                if (inputName.isEmpty()) {
                    Toast.makeText(context, "请输入名称", Toast.LENGTH_SHORT).show()
                    return
                }
                addCateViewModel.addCategories(GoodsCateReq(parentId, inputName), resultCallback)
            }

            override fun leftClick() {
                dismiss()
            }
        })
    }

    override fun callback() {
        lifecycleScope.launch {
            // Collection runs only while the dialog is at least STARTED, and restarts each time it
            // returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    addCateViewModel.addCategoryResultFlow.collect {
                        if (it) {
                            // If activity is null, the toast is skipped, but the callback and
                            // dismiss still run.
                            activity?.let { act ->
                                ToastUtil.showSuccess(activity = act, "添加成功")
                            }
                            callback.invoke()
                            dismiss()
                        } else {
                            activity?.let { act ->
                                ToastUtil.showError(activity = act, "添加失败")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getViewBinding(): Class<DialogAddCategoryBinding> {
        return DialogAddCategoryBinding::class.java
    }
}
