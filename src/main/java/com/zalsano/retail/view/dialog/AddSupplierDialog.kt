/*
 * Collects a supplier's name, contact and phone in a dialog and asks the view model shared with
 * the parent fragment to add it. The right button validates the input and sends the request. The
 * result comes back separately through addSupplierFlow, which callback collects, and the dialog
 * closes on success.
 */
package com.zalsano.retail.view.dialog

import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalsano.general.base.BaseDialogFragment
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.databinding.DialogAddSupplierBinding
import com.zalsano.retail.viewmodel.AddGoodsViewModel
import kotlinx.coroutines.launch

class AddSupplierDialog : BaseDialogFragment<DialogAddSupplierBinding>() {

    /**
     * Scoping to requireParentFragment shares one view model instance with the parent, so the
     * dialog must be shown from a fragment.
     */
    private val addCateViewModel: AddGoodsViewModel by viewModels({ requireParentFragment() })

    override fun getViewBinding(): Class<DialogAddSupplierBinding> {
        return DialogAddSupplierBinding::class.java
    }

    override fun width(): Int {
        return 450
    }

    override fun init() {
    }

    override fun addListener() {
        mViewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun rightClick() {
                val name = mViewBinding.nameEt.text.toString().trim()
                // The name is trimmed first, so whitespace-only input counts as empty and nothing
                // is sent.
                if (name.isEmpty()){
                    Toast.makeText(context, "请输入名称", Toast.LENGTH_SHORT).show()
                    return
                }
                val contacts = mViewBinding.contactEt.text.toString().trim()
                val telephone = mViewBinding.phoneEt.text.toString().trim()
                addCateViewModel.addSupplier(name, contacts, telephone, getResultCallback())
            }

            override fun leftClick() {
                dismiss()
            }
        })
    }

    override fun callback() {
        lifecycleScope.launch {
            // Collection stops when the dialog stops and restarts at STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    addCateViewModel.addSupplierFlow.collect {
                        // A false emission is ignored, so the dialog stays open.
                        if (it) {
                            activity?.apply {
                                ToastUtil.showSuccess(this, "添加成功")
                            }
                            dismiss()
                        }
                    }
                }
            }
        }
    }

}
