/*
 * On each call, returns the host activity's ViewModelStore, so fragment view models can be
 * activity-scoped.
 */
package com.zalsano.retail.view.fragment.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
