/*
 * Each call delegates straight to the fragment's refund().
 */
package com.zalsano.retail.view.fragment.shop

class RefundAction(private val fragment: CartFragment1) : () -> Unit {
    override fun invoke() {
        fragment.refund()
    }
}
