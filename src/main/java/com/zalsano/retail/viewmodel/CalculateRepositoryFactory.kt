/*
 * Supplies a lambda that builds a new PayCalculateRepository on Dispatchers.IO each time it is
 * invoked.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.retail.repository.PayCalculateRepository

import kotlinx.coroutines.Dispatchers

internal val CalculateRepositoryFactory = { PayCalculateRepository(Dispatchers.IO) }
