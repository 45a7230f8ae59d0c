/*
 * Supplies the purchase goods action as NavDirections with no arguments, and the class itself
 * cannot be instantiated.
 */
package com.zalsano.retail.view.fragment.drp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalsano.retail.R

class PurchasingStorageFragmentDirections private constructor() {
    companion object {
        fun purchaseGoodsAction(): NavDirections = ActionOnlyNavDirections(R.id.purchaseGoodsAction)
    }
}
