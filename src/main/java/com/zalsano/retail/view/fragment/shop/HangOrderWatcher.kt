package com.zalsano.retail.view.fragment.shop

/**
 * Every emitted hung order is restored through HangOrderCollector's member checks.
 */
internal suspend fun CartFragment2.hangOrderWatcher() =
    cartViewModel.enableHangOrderData.collect(HangOrderCollector(this))
