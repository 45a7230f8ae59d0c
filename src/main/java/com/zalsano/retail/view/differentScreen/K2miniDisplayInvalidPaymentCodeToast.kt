/*
 * Shows a fixed toast message on the display each time it is invoked.
 */
package com.zalsano.retail.view.differentScreen

class K2miniDisplayInvalidPaymentCodeToast(private val display: K2miniDisplay) :
    () -> Unit {
    override fun invoke() {
        display.setToast(
            msg = "请扫描正确的付款码",
            isShow = true
        )
    }
}
