/*
 * Deletes each goods row by ID; toInt throws NumberFormatException on non-numeric IDs.
 */
package com.zalsano.retail.viewmodel

internal suspend fun GoodsViewModel.deleteGoodsTask(ids: List<String>) {
    ids.forEach {
        db.goodsDao().deleteGoodsById(it.toInt())
    }
}
