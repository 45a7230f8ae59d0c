/*
 * Attached popup number pad that builds a decimal string one key press at a time and reports it to
 * the caller through mCallback. result holds the text typed so far. Its setter forwards each new
 * value to mCallback, and so does the call at the end of onClick. Only one decimal point is kept,
 * and at most two digits are accepted after it.
 */
package com.zalsano.retail.view.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.HorizontalAttachPopupView
import com.zalsano.general.utils.Logger
import com.zalsano.retail.R
import com.zalsano.retail.databinding.PopupNumKeyboardBinding

class NumKeyboardDialog(context: Context, private val mCallback : (String) -> Unit) : HorizontalAttachPopupView(context),View.OnClickListener{

    var result = ""
        set(value) {
            field = value
            mCallback(value)
        }
    private lateinit var mViewBinding : PopupNumKeyboardBinding
    override fun getImplLayoutId(): Int = R.layout.popup_num_keyboard

    override fun onCreate() {
       // Binds to popupImplView, the view inflated from getImplLayoutId, so it has to run here
       // before the key listeners are attached.
       mViewBinding =  PopupNumKeyboardBinding.bind(popupImplView)
        addListener()
    }

    private fun addListener(){
        mViewBinding.apply {
            key1.setOnClickListener(this@NumKeyboardDialog)
            key2.setOnClickListener(this@NumKeyboardDialog)
            key3.setOnClickListener(this@NumKeyboardDialog)
            key4.setOnClickListener(this@NumKeyboardDialog)
            key5.setOnClickListener(this@NumKeyboardDialog)
            key6.setOnClickListener(this@NumKeyboardDialog)
            key7.setOnClickListener(this@NumKeyboardDialog)
            key8.setOnClickListener(this@NumKeyboardDialog)
            key9.setOnClickListener(this@NumKeyboardDialog)
            key0.setOnClickListener(this@NumKeyboardDialog)
            keyPoint.setOnClickListener(this@NumKeyboardDialog)
        }
    }

    override fun onClick(v: View) {
        // Once two digits follow the point, every key, the point included, returns here without
        // changing result or calling mCallback. For example, after "3.25" all further presses are
        // ignored.
        if (result.contains(".")){
            val substringAfterLast = result.substringAfterLast(".")
            if (substringAfterLast.length >= 2)return
        }
        when(v.id){
            R.id.key1 ->{
                result += "1"
            }
            R.id.key2 ->{
                result += "2"
            }
            R.id.key3 ->{
                result += "3"
            }
            R.id.key4 ->{
                result += "4"
            }
            R.id.key5 ->{
                result += "5"
            }
            R.id.key6 ->{
                result += "6"
            }
            R.id.key7 ->{
                result += "7"
            }
            R.id.key8 ->{
                result += "8"
            }
            R.id.key9 ->{
                result += "9"
            }
            R.id.key0 ->{
                result += "0"
            }
            R.id.keyPoint ->{
                // A second point is dropped, so "1.5" stays "1.5".
                if (!result.contains(".")){
                    result += "."
                }
                Logger.d(result)
                // A leading point becomes "0.": empty input plus the point key gives "." and then
                // "0.".
                if (result.startsWith(".")){
                    result = "0."
                }
            }
        }
        // Reports result even when the key changed nothing, such as a repeated point.
        mCallback(result)
    }
}
