/*
 * Supplies navigation directions for the memberInfoAction action, with no arguments; the private
 * constructor leaves only the companion factory.
 */
package com.zalsano.retail.view.fragment.shop

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalsano.retail.R

class SalesNoGoodsFragmentDirections private constructor() {
    companion object {
        fun memberInfoAction(): NavDirections =
            ActionOnlyNavDirections(R.id.memberInfoAction)
    }
}
