/*
 * Suspends while collecting weight codes into WeightCodeCollector, until the flow ends or the
 * coroutine is cancelled.
 */
package com.zalsano.retail.view

internal class ObserveWeightCode(private val activity:AddGoodsActivity) {
    suspend fun observe() {
        activity. addGoodsViewModel.weightCodeFlow.collect(WeightCodeCollector(activity))
    }
}
