/*
 * Provides a base activity that inflates the ViewBinding class named by getViewBinding() through
 * reflection, makes its root the content view, builds one loading popup and then calls init,
 * addListener and callback in that order. The resultCallback object connects request results to
 * the screen: before() shows the loading popup, and each other hook dismisses it before it
 * reports. Errors go through error(), which clears the "isLogin" flag in MMKV on code 401 and then
 * shows an error toast. dispatchTouchEvent also hides the soft keyboard when a touch goes down
 * outside the focused EditText.
 */
package com.zalsano.general.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.zalsano.general.R
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.ToastUtil
import com.tencent.mmkv.MMKV

import java.lang.reflect.Method

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Assigned in onCreate before setContentView, so subclasses can use it from init() onward;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: VB
    // The Java form of resultCallback, which some screens use.
    @JvmName("resultCallbackOf")
    fun getResultCallback(): ResultCallback = resultCallback
    /**
     * Stays null until onCreate builds the popup, so loadingShow() does nothing before then.
     */
    private var loading: LoadingPopupView? = null
    val mKv: MMKV = MMKV.defaultMMKV()!!
    /**
     * The returned class must have a static inflate(LayoutInflater) method, because onCreate looks
     * it up by that exact signature.
     */
    abstract fun getViewBinding(): Class<VB>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val method: Method =
                getViewBinding().getMethod("inflate", LayoutInflater::class.java)

            // The receiver is null because inflate is static; the cast to VB is unchecked and
            // relies on getViewBinding() returning the VB class.
            mViewBinding = method?.invoke(null, layoutInflater) as VB

        }catch (e: Exception){
            e.printStackTrace()
            // The failure is rethrown so onCreate never goes on to setContentView with an
            // unassigned binding.
            throw IllegalStateException("Could not inflate view binding", e)
        }
        setContentView(mViewBinding.root)

        loading = XPopup.Builder(this)
            .asLoading("正在加载", R.layout.dialog_loading, LoadingPopupView.Style.Spinner);

        // These run last, so the binding, content view and loading popup already exist when
        // subclass setup starts.
        init()
        addListener()
        callback()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val v: View? = currentFocus
        if (ev.action == MotionEvent.ACTION_DOWN && v != null) {
            // The check runs only on ACTION_DOWN, so a drag or release never hides the keyboard.
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    abstract fun init()
    abstract fun addListener()
    abstract fun callback()

    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            // The bounds are strict. For an EditText at left 100 with width 200, right is 300:
            // rawX 300 counts as outside and hides the keyboard, while rawX 150 with rawY inside
            // keeps it.
            return !(event.rawX > left && event.rawX < right
                    && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    private fun loadingShow(){
        if(loading != null){
            // The isShow() check stops repeated before() calls from stacking show requests.
            if (!loading!!.isShow()){
                loading?.show()
            }
        }
    }

    private fun loadingDismiss(){
        loading?.dismiss()
    }

    open fun error(code: Int, errMsg: String){
        if(code == 401){
            mKv.encode("isLogin", false)
        }
        ToastUtil.showError(this@BaseActivity,errMsg)
    }

    val resultCallback = object: ResultCallback{
        override fun before() {
            loadingShow()
        }

        override fun after() {
            loadingDismiss()
        }

        override fun error(code: Int, errMsg: String, confirm: Boolean) {
            loadingDismiss()
            this@BaseActivity.error(code,errMsg)
        }

        override fun message(msg: String) {
            loadingDismiss()
            ToastUtil.showSuccess(this@BaseActivity,msg)
        }
    }
}
