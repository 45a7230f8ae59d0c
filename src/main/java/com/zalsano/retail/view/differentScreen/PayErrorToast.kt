/*
 * When invoked, shows the stored errMsg as a visible toast on the given display.
 */
package com.zalsano.retail.view.differentScreen

class PayErrorToast(
    private val display: K2miniDisplay,
    private val errMsg: String
) : () -> Unit {
    override fun invoke() = display.setToast(errMsg, isShow = true)
}
