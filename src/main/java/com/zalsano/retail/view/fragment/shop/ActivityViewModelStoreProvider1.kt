/*
 * Returns the host activity's ViewModelStore on each call; requireActivity throws when the
 * fragment is detached.
 */
package com.zalsano.retail.view.fragment.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider1(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
