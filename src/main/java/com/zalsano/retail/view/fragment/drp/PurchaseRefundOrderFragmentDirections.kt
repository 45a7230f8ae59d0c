/*
 * Builds NavDirections for purchaseRefundGoodsAction, which carries no arguments; the private
 * constructor leaves the companion factory as the only entry point.
 */
package com.zalsano.retail.view.fragment.drp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalsano.retail.R

class PurchaseRefundOrderFragmentDirections private constructor() {
  companion object {
    fun purchaseRefundGoodsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.purchaseRefundGoodsAction)
  }
}
