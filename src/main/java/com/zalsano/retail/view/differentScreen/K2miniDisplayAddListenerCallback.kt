/*
 * Adapts K2miniDisplay to ResultCallback so that only failures show anything: before, after and
 * message do nothing. error passes three lambdas to CommonUtils.countdown on the activity's
 * lifecycleScope: one shows errMsg as a toast, and one hides it when a FlowAction arrives.
 */
package com.zalsano.retail.view.differentScreen

import androidx.lifecycle.lifecycleScope

import com.zalsano.general.enums.FlowAction
import com.zalsano.general.utils.CommonUtils
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.view.MainActivity

import kotlinx.coroutines.Dispatchers

class K2miniDisplayAddListenerCallback(private val display: K2miniDisplay): ResultCallback {
    override fun before() {
    }

    override fun after() {
    }

    override fun message(msg: String) {
    }

    override fun error(code: Int, errMsg: String, confirm: Boolean) {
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
