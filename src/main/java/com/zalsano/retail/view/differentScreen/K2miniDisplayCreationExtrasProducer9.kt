/*
 * Supplies CreationExtras for ViewModel creation: the optional producer's result, or the
 * activity's defaults when the producer is null or returns null.
 */
package com.zalsano.retail.view.differentScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class K2miniDisplayCreationExtrasProducer9(
    val extrasProducer: Function0<CreationExtras?>?,
    val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
