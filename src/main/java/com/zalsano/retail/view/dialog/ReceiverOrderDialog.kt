/*
 * A centered XPopup popup that lets the store accept or refuse an order. The result goes to the
 * callback as an OnlineOrderStatus type plus a refusal reason. onCreate binds the views to
 * popupImplView before addListener runs, because the listeners read viewBinding. Accepting always
 * sends an empty reason. Refusing requires non-blank trimmed text.
 */
package com.zalsano.retail.view.dialog

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalsano.general.enums.OnlineOrderStatus
import com.zalsano.general.utils.ToastUtil
import com.zalsano.general.weidget.ButtonGroup
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogReceiverOrderBinding

/**
 * 商超端接单和拒绝弹框
 */
class ReceiverOrderDialog(context: Context, val callback: (orderStatus: Int, refusedReason: String ) -> Unit): CenterPopupView(context) {

    private lateinit var viewBinding: DialogReceiverOrderBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_receiver_order

    override fun getMaxWidth(): Int = 400

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogReceiverOrderBinding.bind(popupImplView)
        addListener()
    }

    private fun addListener() {
        // The close button dismisses the popup without calling the callback.
        viewBinding.closeBtn.setOnClickListener {  dismiss() }
        viewBinding.buttonGroup.setOnGroupListener(object : ButtonGroup.OnClickGroupListener{
            override fun leftClick() {
                callback(OnlineOrderStatus.RECEIVER.type, "")
                dismiss()
            }
            override fun rightClick() {
                val refusedReason = viewBinding.reasonEt.text.toString().trim()
                if (refusedReason.isEmpty()){
                    // Casting context to Activity means the popup must be built with an Activity
                    // context. The early return keeps the popup open so the reason can be entered.
                    ToastUtil.showWarn(context as Activity, "请填写拒绝原因...")
                    return
                }
                callback(OnlineOrderStatus.REFUSE.type, refusedReason)
                dismiss()
            }
        })
    }
}
