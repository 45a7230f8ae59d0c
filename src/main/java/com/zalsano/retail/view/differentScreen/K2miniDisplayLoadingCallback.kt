/*
 * Reports a request's progress on K2miniDisplay. before shows the loading view and indicator, and
 * after hides the indicator and resets the member login form. error hides the indicator, then
 * shows errMsg as a toast through CommonUtils.countdown and hides it when a FlowAction arrives.
 */
package com.zalsano.retail.view.differentScreen

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.zalsano.general.enums.FlowAction
import com.zalsano.general.utils.CommonUtils
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.view.MainActivity

import kotlinx.coroutines.Dispatchers

class K2miniDisplayLoadingCallback(private val display: K2miniDisplay) : ResultCallback {
    /**
     * The loading view made visible here is not hidden by after; collectCartData hides it when new
     * cart data arrives.
     */
    override fun before() {
        display.mViewBinding.run {
            loadTitle.text = ""
            loading.visibility = View.VISIBLE
            display.setLoading("", true)
        }

    }

    override fun after() {
        display.mViewBinding.run {
            memberLoginLayout.visibility = View.GONE
            memberLayout.memberAccountEt.setText("")
        }
        display.setLoading(isShow = false)
    }

    override fun message(msg: String) {
    }

    override fun error(code: Int, errMsg: String, confirm: Boolean) {
        display.setLoading(isShow = false)
        CommonUtils.countdown(2,
            Dispatchers.Main,
            (display.mContext as MainActivity).lifecycleScope,
            {
                display.setToast(errMsg, isShow = true)
            },
            { _: String ->

            },
            { _: FlowAction ->
                display.setToast(isShow = false)
            })
    }
}
