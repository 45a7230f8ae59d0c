/*
 * Picks the ViewModel factory. It uses the owner's default factory when the owner provides one,
 * and otherwise falls back to the fragment's own default factory.
 */
package com.zalsano.retail.view.fragment.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading the owner forces the lazy delegate to resolve.
     */
    override fun invoke() =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
