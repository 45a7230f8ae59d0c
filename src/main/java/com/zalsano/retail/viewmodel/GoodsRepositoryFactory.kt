/*
 * Supplies a lambda that builds a new GoodsRepository on Dispatchers.IO each time it is invoked.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.retail.repository.GoodsRepository

import kotlinx.coroutines.Dispatchers

internal val GoodsRepositoryFactory = { GoodsRepository(Dispatchers.IO) }
