/*
 * Forwards each goods list the upstream flow emits into the view model's _comGoodsFlow.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.room.GoodsBean

import kotlinx.coroutines.flow.FlowCollector

internal class ComGoodsListCollector(
        private val viewModel: GoodsViewModel
) : FlowCollector<List<GoodsBean>> {

    /**
     * Runs once per upstream emission, in emission order.
     */
    override suspend fun emit(value: List<GoodsBean>) {
        viewModel._comGoodsFlow.emit(value)
    }
}
