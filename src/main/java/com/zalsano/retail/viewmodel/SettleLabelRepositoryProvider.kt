/*
 * Function object that builds a new LabelRepository on the IO dispatcher at each call, with no
 * caching of the instance.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.retail.repository.LabelRepository
import kotlinx.coroutines.Dispatchers

internal object SettleLabelRepositoryProvider : () -> LabelRepository {
    override fun invoke(): LabelRepository {
        return LabelRepository(Dispatchers.IO)
    }
}
