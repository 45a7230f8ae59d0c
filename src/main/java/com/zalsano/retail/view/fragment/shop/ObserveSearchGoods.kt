package com.zalsano.retail.view.fragment.shop

/**
 * 扫码搜索商品
 */
internal suspend fun observeSearchGoods(fragment: CartFragment1): Nothing =
    fragment.goodsViewModel.searchGoodsFlow.collect(
        SearchGoodsCollector(
            fragment
        )
    )
