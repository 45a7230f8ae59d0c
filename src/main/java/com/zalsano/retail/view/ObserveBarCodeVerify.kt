/*
 * Suspends while collecting barcode verification results into BarCodeVerifyCollector, until the
 * flow ends or the coroutine is cancelled.
 */
package com.zalsano.retail.view

internal class ObserveBarCodeVerify(private val activity:AddGoodsActivity) {
    suspend fun observe() {
        activity.addGoodsViewModel. barCodeVerifyFlow.collect(BarCodeVerifyCollector(activity))
    }
}
