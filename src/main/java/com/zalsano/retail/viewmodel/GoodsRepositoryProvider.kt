/*
 * Builds a new GoodsRepository on Dispatchers.IO each time it is invoked.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.retail.repository.GoodsRepository

import kotlinx.coroutines.Dispatchers

private object GoodsRepositoryProvider : () -> GoodsRepository {
    override operator fun invoke() = GoodsRepository(Dispatchers.IO)
}
