/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call forces that owner to be
 * created.
 */
package com.zalsano.retail.view.fragment.setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
