/*
 * Returns the activity's default ViewModelProvider.Factory, read from the activity on every invoke
 * rather than captured once at construction.
 */
package com.zalsano.retail.view.differentScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class K2miniDisplayViewModelFactoryProducer7(
    val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
