/*
 * Collects a brand name and hands it to the view model shared with the parent fragment, closing
 * either on the left button or when that view model's addBrandFlow emits. Blank input is stopped
 * locally with a warning toast before any view model call.
 */
package com.zalsano.retail.view.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogAddBrandBinding
import com.zalsano.retail.viewmodel.AddGoodsViewModel
import kotlinx.coroutines.launch

class AddBrandDialog : BaseDialogFragment<DialogAddBrandBinding>() {

    /**
     * Scoped to the parent fragment, so the dialog sees the same addBrandFlow as that fragment;
     * requireParentFragment throws if the dialog has no parent fragment.
     */
    private val addGoodsViewModel: AddGoodsViewModel by viewModels({ requireParentFragment() })

    override fun init() {

    }

    override fun addListener() {
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                dismiss()
            }

            override fun rightClick() {

                val name = mViewBinding.nameEt.text.toString().trim()

                // The name is trimmed, so an empty or whitespace-only name is rejected.
                if (name.isEmpty()) {
                    ToastUtil.showWarn(requireActivity(), "请填写品牌")
                    return
                }

                addGoodsViewModel.addBrand(name, resultCallback)
            }
        })
    }

    override fun width(): Int = 500

    override fun callback() {

        lifecycleScope.launch {
            // Collection runs only while the dialog is at least STARTED, restarting after each
            // stop.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // Any emission dismisses the dialog; the emitted value is ignored.
                    addGoodsViewModel.addBrandFlow.collect {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun getViewBinding(): Class<DialogAddBrandBinding> = DialogAddBrandBinding::class.java

}
