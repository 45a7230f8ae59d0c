/*
 * Provides a base fragment that inflates its ViewBinding reflectively in onCreateView and calls
 * init, addListener and callback in onViewCreated. The loading popup is built lazily, on its first
 * use through resultCallback. resultCallback shows the popup in before(), dismisses it in after()
 * and error(), and, when error() is called with confirm set to true, shows a modal confirm popup
 * instead of a toast.
 */
package com.zalsano.general.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.zalsano.general.R
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.ToastUtil
import com.tencent.mmkv.MMKV

import java.lang.reflect.Method

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var mViewBinding: VB
    // The Java forms of mViewBinding and resultCallback, which some screens use.
    @JvmName("mViewBindingOf")
    fun getMViewBinding() = mViewBinding
    @JvmName("resultCallbackOf")
    fun getResultCallback(): ResultCallback = resultCallback
    abstract fun getViewBinding(): Class<VB>
    val mKv: MMKV = MMKV.defaultMMKV()!!

    /**
     * The popup is built on first access. requireContext() throws if the fragment is not attached
     * at that moment, and a dismiss that comes before any show also builds the popup.
     */
    val loading: LoadingPopupView by lazy {
        XPopup.Builder(requireContext()).hasStatusBar(false).dismissOnTouchOutside(false)
            .asLoading("正在加载...", R.layout.dialog_loading, LoadingPopupView.Style.Spinner)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            val method: Method =
                getViewBinding().getMethod("inflate",
                    LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                )

            // attachToParent is false because the fragment framework adds the returned root to the
            // container.
            mViewBinding = method?.invoke(null, inflater, container, false) as VB

        }catch (e: Exception){
            e.printStackTrace()
            throw IllegalStateException("Could not inflate view binding", e)
        }
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run after the binding is assigned, so subclasses can reach mViewBinding in all
        // three.
        init()
        addListener()
        callback()
    }

    abstract fun init()
    abstract fun addListener()
    abstract fun callback()

    private fun loadingShow(){
            // The isShow() check stops a repeated before() from showing the popup again.
            if (!loading.isShow()){
                loading.show()
            }
    }

    private fun loadingDismiss(){
        loading.dismiss()
    }

    open fun error(code: Int, errMsg: String){
        try {
            // requireActivity() throws when the fragment is detached, and in that case the catch
            // drops the toast.
            ToastUtil.showError(requireActivity(),errMsg)
        }catch (e: Exception){

        }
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
            // When confirm is true, the message shows in a popup at most 500 wide that an outside
            // touch cannot dismiss and whose confirm action does nothing; otherwise it goes to
            // error() as a toast.
            if(confirm){
                XPopup.Builder(context).maxWidth(500).dismissOnTouchOutside(false).asConfirm("提示", errMsg
                ) { }.show()
            }else{
                this@BaseFragment.error(code,errMsg)
            }
        }

        override fun message(msg: String) {
            try {
                ToastUtil.showSuccess(requireActivity(),msg)
            }catch (e: Exception){

            }
        }
    }
}
