/*
 * Returns the ViewModelStore of the given activity, read from the activity each time invoke is
 * called.
 */
package com.zalsano.retail.view.differentScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class K2miniDisplayViewModelStoreProducer11(
    val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
