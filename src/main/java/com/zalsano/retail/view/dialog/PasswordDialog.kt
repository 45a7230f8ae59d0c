/*
 * Popup that collects a password and hands it to the callback. onCreate binds the view binding to
 * popupImplView, which holds the layout given by getImplLayoutId. It then wires the buttons: the
 * left one passes the trimmed text and dismisses, and the right one dismisses without calling
 * back.
 */
package com.zalsano.retail.view.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogPasswordBinding

/**
 * <pre>
 *     desc   : 获取密码
 * </pre>
 */
class PasswordDialog(
    context: Context,
    val callback: (pwd: String) -> Unit
) : CenterPopupView(context) {

    private lateinit var viewBinding: DialogPasswordBinding

    override fun onCreate() {
        super.onCreate()
        // This must run before addListener, because the lateinit viewBinding throws if it is read
        // before being set.
        viewBinding = DialogPasswordBinding.bind(popupImplView)
        initView()
        addListener()
    }

    private fun addListener() {

        viewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener {
            override fun leftClick() {
                // No check is made here, so an empty field is passed on as an empty string.
                val s = viewBinding.passwordEt.text.toString().trim()
                callback(s)
                dismiss()
            }

            override fun rightClick() {
                dismiss()
            }
        })
    }

    private fun initView() {

    }

    override fun getImplLayoutId(): Int = R.layout.dialog_password
}
