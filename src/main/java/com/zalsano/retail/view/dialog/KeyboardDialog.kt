/*
 * Shows an XPopup attach-style popup holding a keyboard layout. onCreate binds the inflated view,
 * and setAttachEditView hands a target EditText to the keyboard via setInputView, so it must be
 * called after onCreate.
 */
package com.zalsano.retail.view.dialog

import android.content.Context
import android.widget.EditText
import com.lxj.xpopup.core.AttachPopupView
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogKeyboardBinding

/**
 * Describe：键盘dialog
 *
 **/
class KeyboardDialog(context: Context) : AttachPopupView(context) {

    private lateinit var mViewBinding: DialogKeyboardBinding

    override fun getImplLayoutId() = R.layout.dialog_keyboard

    override fun onCreate() {
        super.onCreate()
        // Bound after super.onCreate, once popupImplView has been inflated from getImplLayoutId.
        mViewBinding = DialogKeyboardBinding.bind(popupImplView)
        setStatusBarLightMode()
    }

    fun setAttachEditView(view: EditText) {
        mViewBinding.keyboard.setInputView(view)
    }

    private fun setStatusBarLightMode() {
    }
}
