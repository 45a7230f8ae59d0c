/*
 * Suspends while collecting name-check results into GoodsNameVerifyCollector, until the flow ends
 * or the coroutine is cancelled.
 */
package com.zalsano.retail.view

internal class ObserveGoodsNameVerify(private val activity: AddGoodsActivity) {
    suspend fun observe() {
        activity.addGoodsViewModel.goodsNameVerifyFlow.collect(GoodsNameVerifyCollector(activity))
    }
}
