/*
 * Function object that builds a new OrderRepository on the IO dispatcher at each call, with no
 * caching of the instance.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.retail.repository.OrderRepository
import kotlinx.coroutines.Dispatchers

internal object SettleOrderRepositoryProvider : () -> OrderRepository {
    override fun invoke(): OrderRepository {
        return OrderRepository(Dispatchers.IO)
    }
}
