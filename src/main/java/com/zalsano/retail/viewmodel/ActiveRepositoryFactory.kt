/*
 * Supplies a lambda that builds a new ActivesRepository on Dispatchers.IO each time it is invoked.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.retail.repository.ActivesRepository

import kotlinx.coroutines.Dispatchers

internal val ActiveRepositoryFactory = { ActivesRepository(Dispatchers.IO) }
