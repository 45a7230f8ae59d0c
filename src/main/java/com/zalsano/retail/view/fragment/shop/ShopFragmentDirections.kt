/*
 * Gives argument-free NavDirections for the two sales actions. ShopFragment itself navigates by
 * the raw action ids rather than through these factories.
 */
package com.zalsano.retail.view.fragment.shop

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalsano.retail.R

class ShopFragmentDirections private constructor() {
    companion object {
        fun salesFragmentAction(): NavDirections =
            ActionOnlyNavDirections(R.id.salesFragmentAction)

        fun salesNoGoodsFragmentAction(): NavDirections =
            ActionOnlyNavDirections(R.id.salesNoGoodsFragmentAction)
    }
}
