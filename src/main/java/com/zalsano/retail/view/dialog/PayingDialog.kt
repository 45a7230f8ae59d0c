/*
 * Shows a centred payment-in-progress popup with a looping frame animation and a close button that
 * unlocks after a 15-second countdown. onCreate binds the layout and wires up the animation and
 * the close click. onShow restarts the animation and starts a once-per-second countdown, and
 * onDismiss stops both. Pressing close runs the caller's callback and then dismisses.
 */
package com.zalsano.retail.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import com.jakewharton.rxbinding4.view.clicks
import com.lxj.xpopup.core.CenterPopupView
import com.zalsano.retail.R
import com.zalsano.retail.databinding.DialogPayingBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
class PayingDialog(context: Context, val callback: () -> Unit) : CenterPopupView(context) {
    /**
     * Set in addListener and reused by onShow and onDismiss, so the animation can be started and
     * stopped across show cycles.
     */
    private var anim: AnimationDrawable? = null
    /**
     * Holds the countdown subscription so that onDismiss can cancel it, and is replaced on every
     * onShow.
     */
    private var disposable: Disposable? = null
    private lateinit var viewBinding: DialogPayingBinding

    override fun onCreate() {
        viewBinding = DialogPayingBinding.bind(popupImplView)
        addListener()
    }

    @SuppressLint("CheckResult")
    private fun addListener() {
        // The background of payingIv must be an AnimationDrawable, or this cast throws.
        anim = viewBinding.payingIv.background as AnimationDrawable
        anim?.start()

        // Only the first click in any 15-second window passes, so a double tap cannot fire the
        // callback twice.
        viewBinding.closeBtn.clicks().throttleFirst(COUNT, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                callback()
                dismiss()
            }
    }

    override fun onShow() {
        super.onShow()
        anim?.start()

        disposable =
            Observable.interval(0, 1, TimeUnit.SECONDS).take(COUNT).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // The remaining seconds are shown, for example "(15秒)" at it=0 and "(2秒)" at
                // it=13.
                viewBinding.closeBtn.text = "(${COUNT - it}秒)"
                // At it=14, the last of the 15 emissions, the remainder is 1, so the label
                // switches to the close text and the button is enabled.
                if (COUNT - it <= 1) {
                    viewBinding.closeBtn.text = "关闭"
                    viewBinding.closeBtn.isEnabled = true
                }
            }
    }

    override fun onDismiss() {
        super.onDismiss()
        anim?.stop()
        disposable?.dispose()
    }

    /**
     * This relies on viewBinding, which is only set once onCreate has run.
     */
    fun setMessage(msg: String, subtitle: String) {
        viewBinding.tipsTv.text = msg
        viewBinding.contentTipTv.text = subtitle
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_paying

    companion object {
        private const val COUNT = 15L
    }

}
