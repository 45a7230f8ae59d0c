/*
 * Supplies a new SettleRepository on the IO dispatcher each time it is invoked as a function.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.retail.repository.SettleRepository

import kotlinx.coroutines.Dispatchers

internal object SettleRepositoryFactory: () -> SettleRepository{
    override fun invoke(): SettleRepository {
        return SettleRepository(Dispatchers.IO)
    }
}
