package com.zalsano.retail.view.fragment.shop

/**
 * 购物车商品结算状态更新
 */
internal suspend fun observeSettleStatus(fragment: CartFragment1): Unit = fragment.settleViewModel.settleStatusFlow.collect(
    SettleStatusCollector(fragment)
)
