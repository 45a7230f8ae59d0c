/*
 * Suspends while collecting default values into DefaultValCollector, until the flow ends or the
 * coroutine is cancelled.
 */
package com.zalsano.retail.view

internal class ObserveDefaultValues(private val activity: AddGoodsActivity) {
    suspend fun observe() {
        activity. addGoodsViewModel.goodsDefaultValFlow.collect(DefaultValCollector(activity))
    }
}
