package com.zalsano.retail.view.fragment.shop

/**
 * Every emitted hung order is restored through HangOrderCollector2's member checks.
 */
internal suspend fun CartFragment2.hangOrderWatcher(): Nothing =
    cartViewModel.enableHangOrderData.collect(HangOrderCollector2(this))
