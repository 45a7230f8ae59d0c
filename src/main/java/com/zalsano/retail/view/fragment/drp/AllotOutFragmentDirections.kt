/*
 * Wraps the allotGoodsAction id in NavDirections that take no arguments; the private constructor
 * leaves only the companion factory.
 */
package com.zalsano.retail.view.fragment.drp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalsano.retail.R

class AllotOutFragmentDirections private constructor() {
    companion object {
        fun allotGoodsAction(): NavDirections = ActionOnlyNavDirections(R.id.allotGoodsAction)
    }
}
