/*
 * A (String) -> Unit that ignores its argument, for callers that need such a function.
 */
package com.zalsano.retail.view.differentScreen

object PayErrorNoop : (String) -> Unit { override fun invoke(it: String) { /* no-op */ } }
