/*
 * Each call returns the same fragment it was built with.
 */
package com.zalsano.retail.view.fragment.setting

import androidx.fragment.app.Fragment

private class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
