/*
 * A flow collector that logs each category list it receives and forwards it unchanged to the view
 * model's _goodsCategoryFlow.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.room.GoodsCategoryBean
import com.zalsano.general.utils.Logger

import kotlinx.coroutines.flow.FlowCollector

internal class GoodsCategoryCollector(private val viewModel: GoodsViewModel):
    FlowCollector<List<GoodsCategoryBean>> {
    override suspend fun emit(value: List<GoodsCategoryBean>) {
        Logger.d(value.toString())
        viewModel._goodsCategoryFlow.emit(value)
    }
}
