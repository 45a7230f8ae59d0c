/*
 * Each call returns the activity's defaultViewModelProviderFactory, so it can be passed wherever a
 * function producing a ViewModelProvider.Factory is expected.
 */
package com.zalsano.retail.view.differentScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// ViewModel provider
class ActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
