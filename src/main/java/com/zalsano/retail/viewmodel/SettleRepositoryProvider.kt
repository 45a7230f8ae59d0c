/*
 * Function object that builds a new SettleRepository on the IO dispatcher at each call, with no
 * caching of the instance.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.retail.repository.SettleRepository
import kotlinx.coroutines.Dispatchers

internal object SettleRepositoryProvider : () -> SettleRepository {
    override fun invoke(): SettleRepository {
        return SettleRepository(Dispatchers.IO)
    }
}
