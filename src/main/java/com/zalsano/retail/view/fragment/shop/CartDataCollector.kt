/*
 * Skips the emitted list's contents and, on each emission, asks the view model to recompute totals
 * for the current member and refund mode.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.model.request.CartGoodsBean

import kotlinx.coroutines.flow.FlowCollector

class CartDataCollector(private val fragment: CartFragment1) : FlowCollector<List<CartGoodsBean>> {
    override suspend fun emit(value: List<CartGoodsBean>) {
        fragment.cartViewModel.calTotal(fragment.mMember,fragment.mNeedRefund)
    }

}
