/*
 * Shows centered XToast popups on an activity: error, warning and success messages that share
 * toast_layout with different icons, and a confirm dialog that runs a callback. The Activity
 * extension functions do the work, and the plain functions forward to them for Java callers.
 */
package com.zalsano.general.utils

import android.app.Activity
import android.view.Gravity
import com.hjq.xtoast.XToast
import com.zalsano.general.R

object ToastUtil {
    // The Java forms, with the activity first, which most callers use.
    @JvmName("showErrorOf")
    fun showError(activity: Activity, msg: String) = activity.showError(msg)
    @JvmName("showWarnOf")
    fun showWarn(activity: Activity, msg: String) = activity.showWarn(msg)
    @JvmName("showSuccessOf")
    fun showSuccess(activity: Activity, msg: String) = activity.showSuccess(msg)
    @JvmName("showConfimOf")
    fun showConfim(activity: Activity, title: String, content: String, callback: () -> Unit) =
        activity.showConfim(title, content, callback)

    fun Activity.showError(msg: String) {
        val toast = XToast<XToast<*>>(this).apply {
            setContentView(R.layout.toast_layout)
            setGravity(Gravity.CENTER)
            // The error toast lasts 2000 ms and, unlike warn and success, is not
            // outside-touchable.
            setDuration(2000)
            setOutsideTouchable(false)
            setBackgroundDimAmount(0.5f)
            setImageDrawable(R.id.toastImg, R.mipmap.error_icon)
            setText(R.id.tipText, msg)
        }
        toast.show()
    }

    fun Activity.showWarn(msg: String) {
        val toast = XToast<XToast<*>>(this).apply {
            setContentView(R.layout.toast_layout)
            setGravity(Gravity.CENTER)
            // The warning toast is the shortest, at 1500 ms.
            setDuration(1500)
            setOutsideTouchable(true)
            setBackgroundDimAmount(0.5f)
            setImageDrawable(R.id.toastImg, R.mipmap.warn_icon)
            setText(R.id.tipText, msg)
        }
        toast.show()
    }

    fun Activity.showSuccess(msg: String) {
        val toast = XToast<XToast<*>>(this).apply {
            setContentView(R.layout.toast_layout)
            setGravity(Gravity.CENTER)
            setDuration(2000)
            setOutsideTouchable(true)
            setBackgroundDimAmount(0.5f)
            setImageDrawable(R.id.toastImg, R.mipmap.success_icon)
            setText(R.id.tipText, msg)
        }
        toast.show()
    }

    fun Activity.showConfim(title: String, content: String, callback: () -> Unit) {
        val toast = XToast<XToast<*>>(this).apply {
            setContentView(R.layout.confirm_toast_layout)
            setGravity(Gravity.CENTER)
            // Unlike the message toasts, no duration is set here; the buttons below cancel it.
            setOutsideTouchable(false)
            setBackgroundDimAmount(0.5f)
            setText(R.id.titleTv, title)
            setText(R.id.contentTv, content)
            setOnClickListener(R.id.cancelBtn) { toast, view -> toast.cancel() }
            setOnClickListener(R.id.confirmBtn) { toast, view ->
                callback()
                toast.cancel()
            }
        }
        toast.show()

    }
}
