/*
 * Hides the display's toast whenever invoked, ignoring which FlowAction it receives.
 */
package com.zalsano.retail.view.differentScreen

import com.zalsano.general.enums.FlowAction

class K2miniDisplayFlowActionToast(private val display: K2miniDisplay) : (FlowAction) -> Unit {
    override fun invoke(it: FlowAction) {
        display.setToast(isShow = false)
    }
}
