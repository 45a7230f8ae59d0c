/*
 * Gives the fragment's host activity ViewModelStore, looked up anew each time it is invoked.
 */
package com.zalsano.retail.view.fragment.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider10(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
