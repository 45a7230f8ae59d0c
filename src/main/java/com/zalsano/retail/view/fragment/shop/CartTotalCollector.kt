/*
 * Recalculates the total on each cart emission, ignoring the emitted list and passing the current
 * member and refund flag instead.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.model.request.CartGoodsBean

import kotlinx.coroutines.flow.FlowCollector

internal class CartTotalCollector(private val fragment: CartFragment2) : FlowCollector<List<CartGoodsBean>> {
    override suspend fun emit(value: List<CartGoodsBean>) {
        fragment.cartViewModel.calTotal(fragment.mMember, fragment.mNeedRefund)
    }
}
