/*
 * A flow collector that hands each received goods list to the view model's goodsListData through
 * postValue.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.room.GoodsBean

import kotlinx.coroutines.flow.FlowCollector

internal class GoodsListCollector(private val viewModel: GoodsViewModel): FlowCollector<List<GoodsBean>> {
    override suspend fun emit(value: List<GoodsBean>) {
        viewModel.goodsListData.postValue(value)
    }
}
