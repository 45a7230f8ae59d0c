/*
 * An (Int) -> Unit function object that discards its argument.
 */
package com.zalsano.retail.view.differentScreen

object PayIntNoop : (Int) -> Unit { override fun invoke(p1: Int) { /* no-op */ } }
