/*
 * Hides the display's toast on any FlowAction; the action value itself is never read.
 */
package com.zalsano.retail.view.differentScreen

import com.zalsano.general.enums.FlowAction

class PayErrorFlowAction(private val display: K2miniDisplay) : (FlowAction) -> Unit {
    override fun invoke(it: FlowAction) = display.setToast(isShow = false)
}
