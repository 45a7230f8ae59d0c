/*
 * Function object that builds a new PayRepository on the IO dispatcher at each call, without
 * caching the instance.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.retail.repository.PayRepository
import kotlinx.coroutines.Dispatchers

internal object SettlePayRepositoryProvider : () -> PayRepository {
    override fun invoke(): PayRepository {
        return PayRepository(Dispatchers.IO)
    }
}
