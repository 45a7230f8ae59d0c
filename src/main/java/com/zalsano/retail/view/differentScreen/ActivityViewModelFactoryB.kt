/*
 * A function object whose invoke() returns the given activity's defaultViewModelProviderFactory on
 * every call; it behaves the same as ActivityViewModelFactory.
 */
package com.zalsano.retail.view.differentScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryB(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
