/*
 * Suspends while it collects no-receipt refund results and passes each one to
 * NoReceiptRefundCollector.
 */
package com.zalsano.retail.view.fragment.shop

class NoReceiptRefundObserver(private val fragment: CartFragment1) {
    suspend fun observe() {
        fragment.cartViewModel.noReceiptRefundResult.collect(NoReceiptRefundCollector(fragment))
    }
}
