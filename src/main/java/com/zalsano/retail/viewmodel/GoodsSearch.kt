/*
 * Runs a paged database search by key and category and feeds the results into the view model.
 */
package com.zalsano.retail.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun GoodsViewModel.searchByKey(comType: Int, key: String, categoryId: String, page: Int) {
    // For example, comType 10 queries states 0 and 1, while 5 queries only state 0.
    val comState = if (comType == 10) arrayListOf(0, 1) else arrayListOf(0)
    db.goodsDao().getCombGoods(key, categoryId, comState, page)
            .flowOn(Dispatchers.IO).collect(ComGoodsListCollector(this))
}
