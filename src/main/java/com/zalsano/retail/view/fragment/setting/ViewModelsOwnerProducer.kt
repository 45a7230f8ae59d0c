/*
 * Each call forwards to the wrapped producer and returns whatever owner it gives at that moment.
 */
package com.zalsano.retail.view.fragment.setting

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
