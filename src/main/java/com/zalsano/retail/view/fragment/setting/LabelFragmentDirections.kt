/*
 * Navigation factory for the label screen's single edit action, which carries no arguments.
 */
package com.zalsano.retail.view.fragment.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalsano.retail.R

/**
 * The private constructor means callers only use the companion function.
 */
class LabelFragmentDirections private constructor() {
    companion object {

        fun labelEditAction(): NavDirections = ActionOnlyNavDirections(R.id.labelEditAction)

    }
}
