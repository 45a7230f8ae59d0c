/*
 * Routes each refund result to the speech-and-clear collector and never returns normally.
 */
package com.zalsano.retail.view.fragment.shop

internal suspend fun CartFragment2.noReceiptRefundResultWatcher(): Nothing =
    cartViewModel.noReceiptRefundResult.collect(CartRefundSpeechCollector(this))
