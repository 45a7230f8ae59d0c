/*
 * Provides a base dialog fragment that sets a frameless style with the transDialog theme in
 * onCreate and inflates the ViewBinding reflectively in onCreateView. onViewCreated then calls
 * init, builds the loading popup, calls addListener and callback, and adds a touch listener to the
 * dialog's decor view that hides the soft keyboard. onResume sizes the window to width() dp across
 * and wraps its content vertically. resultCallback shows and dismisses the loading popup around
 * requests, and every error becomes a toast through error().
 */
package com.zalsano.general.base

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.zalsano.general.R
import com.zalsano.general.utils.ResultCallback
import com.zalsano.general.utils.ToastUtil
import com.tencent.mmkv.MMKV

import java.lang.reflect.Method

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    /**
     * Filled only through addViewModel(model), which skips any model already in the list, as
     * judged by contains().
     */
    private val viewModels: ArrayList<BaseViewModel> = ArrayList()
    lateinit var mViewBinding: VB
    // The Java forms of mViewBinding and resultCallback, which some screens use.
    @JvmName("mViewBindingOf")
    fun getMViewBinding() = mViewBinding
    @JvmName("resultCallbackOf")
    fun getResultCallback(): ResultCallback = resultCallback
    abstract fun getViewBinding(): Class<VB>
    private var loading: LoadingPopupView? = null
    val mKv: MMKV = MMKV.defaultMMKV()!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onViewCreated.
        setStyle(STYLE_NO_FRAME, R.style.transDialog);
        // This hook runs before any view exists, so subclasses can register models here through
        // addViewModel(model) or createViewModel.
        addViewModel()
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

            // attachToParent is false because the fragment framework attaches the returned root
            // view itself.
            mViewBinding = method?.invoke(null, inflater, container, false) as VB

        }catch (e: Exception){
            e.printStackTrace()
            throw IllegalStateException("Could not inflate view binding", e)
        }
        return mViewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init() runs before the loading popup is built, so a before() call made from init finds
        // loading null and shows nothing.
        init()
        loading = XPopup.Builder(requireContext()).hasStatusBar(false).dismissOnTouchOutside(false)
            .asLoading("正在加载...", R.layout.dialog_loading, LoadingPopupView.Style.Spinner);
        addListener()
        callback()
        // The listener returns false, so the touch still reaches the dialog's views after the
        // keyboard is hidden.
        requireDialog().window?.decorView?.setOnTouchListener { _, _->
            val imm = requireDialog().context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireDialog().window?.decorView?.windowToken, 0)
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // The size is applied again on every resume, when the dialog window already exists.
        setSize()
    }

    abstract fun width(): Int

    open fun setSize(){
        // width() is taken in dp and converted to pixels; for example, 300 at density 2.0 becomes
        // a 600 px window width.
        dialog?.window?.setLayout(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width().toFloat(), resources.displayMetrics).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    abstract fun init()
    abstract fun addListener()
    abstract fun callback()
    open fun addViewModel(){

    }
    fun <T : BaseViewModel> addViewModel(model: T){
        if (!viewModels.contains(model)){
            viewModels.add(model)
        }
    }
    /**
     * The owner sets the scope: passing the activity shares one instance among its fragments,
     * while passing this fragment gives the fragment its own.
     */
    fun <T : BaseViewModel> createViewModel(vmOwner: ViewModelStoreOwner,modelClass: Class<T>):T{
        return ViewModelProvider(vmOwner).get(modelClass)
    }

    private fun loadingShow(){
        if(loading != null){
            if (!loading!!.isShow()){
                loading!!.show()
            }
        }
    }

    private fun loadingDismiss(){
        loading?.dismiss()
    }

    open fun error(code: Int, errMsg: String){
        try {
            // requireActivity() throws once the fragment is detached, and in that case the catch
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

        // The confirm flag is not read here, so every error goes to error().
        override fun error(code: Int, errMsg: String, confirm: Boolean) {
            loadingDismiss()
            this@BaseDialogFragment.error(code,errMsg)
        }

        override fun message(msg: String) {
            try {
                loadingDismiss()
                ToastUtil.showSuccess(requireActivity(),msg)
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
    }
}
