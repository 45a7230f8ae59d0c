/*
 * Supplies a lambda that builds a new OrderRepository on Dispatchers.IO each time it is invoked.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.retail.repository.OrderRepository

import kotlinx.coroutines.Dispatchers

internal val OrderRepositoryFactory = { OrderRepository(Dispatchers.IO) }
