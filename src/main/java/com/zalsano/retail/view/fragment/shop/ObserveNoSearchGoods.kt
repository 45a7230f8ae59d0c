/*
 * Hands each no-result pair to NoSearchGoodsCollector; never returns normally.
 */
package com.zalsano.retail.view.fragment.shop

internal suspend fun observeNoSearchGoods(fragment: CartFragment1): Nothing =
    fragment.goodsViewModel.noSearchGoodsData.collect(NoSearchGoodsCollector(fragment))
