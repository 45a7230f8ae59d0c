/*
 * Handles each goods item found by a scan search. A retail price of exactly 0.0 opens a
 * NumberInputDialog that cannot be cancelled, and its PriceInputHandler adds the item once a price
 * is entered; any other price adds the item at once.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.retail.view.dialog.NumberInputDialog
import kotlinx.coroutines.flow.FlowCollector

/** 搜索到商品：无零售价时先输入价格，再加入购物车 */
class SearchGoodsCollector(private val fragment: CartFragment1) :
    FlowCollector<CartGoodsBean> {
    override suspend fun emit(value: CartGoodsBean) {
        if (value.retailPrice == 0.0) {
            NumberInputDialog(
                value,
                PriceInputHandler(fragment, value)
            ).apply {
                isCancelable = false
            }.show(fragment.childFragmentManager, "价格输入")

        } else {
            fragment.cartViewModel.addGoodsToCart(value, fragment.resultCallback)
        }
    }
}
