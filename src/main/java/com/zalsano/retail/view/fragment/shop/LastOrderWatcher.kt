/*
 * Feeds last order emissions to the panel updater and returns when the flow completes.
 */
package com.zalsano.retail.view.fragment.shop

internal suspend fun CartFragment2.lastOrderDataWatcher(): Unit =
    settleViewModel.lastOrderData.collect(LastOrderCollector(this))
