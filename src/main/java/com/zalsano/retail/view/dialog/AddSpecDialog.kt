/*
 * Collects a specification name and asks the shared view model to add it under parentId. The view
 * model is scoped to the parent fragment, so this dialog and its host use one instance and its
 * flows. The right button validates the name and calls addSpec. Success comes back through
 * addSpecFlow, which shows a toast and closes the dialog.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogAddSpecBinding
import com.zalsano.retail.viewmodel.AddGoodsViewModel
import kotlinx.coroutines.launch

/**
 * @Description: 商品规格添加
 */
class AddSpecDialog(val parentId: String = "0") :
    BaseDialogFragment<DialogAddSpecBinding>() {

    /**
     * The owner is the parent fragment, so the dialog must be shown from a fragment's child
     * manager; requireParentFragment throws otherwise.
     */
    private val specViewModel by viewModels<AddGoodsViewModel>({ requireParentFragment() })

    override fun getViewBinding() = DialogAddSpecBinding::class.java

    override fun init() {}

    override fun width(): Int = 400

    override fun addListener() {
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {
                val name = mViewBinding.nameEt.text.toString().trim()
                // The name is trimmed, so an empty or whitespace-only name is rejected.
                if (name.isEmpty()) {
                    ToastUtil.showWarn(requireActivity(), "请输入名称")
                    return
                }
                specViewModel.addSpec(parentId, name, resultCallback)
            }
        })
    }

    override fun callback() {
        lifecycleScope.launch {
            // Collection is cancelled when the dialog drops below STARTED and restarts when it is
            // started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emission shows a toast and dismisses, and the emitted value itself is
                    // not read.
                    specViewModel.addSpecFlow.collect {
                        ToastUtil.showSuccess(requireActivity(), "添加成功")
                        dismiss()
                    }
                }
            }
        }
    }

}
