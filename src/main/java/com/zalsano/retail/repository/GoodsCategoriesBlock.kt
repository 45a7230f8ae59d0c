/*
 * Declares an internal suspending extension on GoodsRepository that returns Unit without reading
 * or changing any state.
 */
package com.zalsano.retail.repository

internal suspend fun GoodsRepository.getGoodsCategoriesBlock() {
}
