/*
 * Supplies NavDirections factories for the navigation action IDs used from the DRP menu. Each
 * function wraps one action ID in a new ActionOnlyNavDirections, which carries no arguments.
 */
package com.zalsano.retail.view.fragment.drp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalsano.retail.R

/**
 * The private constructor allows no instances, so callers reach the directions only through the
 * companion functions.
 */
class DrpMenuFragmentDirections private constructor() {
  companion object {
    fun readjustPriceAction(): NavDirections = ActionOnlyNavDirections(R.id.readjustPriceAction)

    fun purchasingAction(): NavDirections = ActionOnlyNavDirections(R.id.purchasingAction)

    fun stockQueryAction(): NavDirections = ActionOnlyNavDirections(R.id.stockQueryAction)

    fun purchasingRefundAction(): NavDirections =
        ActionOnlyNavDirections(R.id.purchasingRefundAction)

    fun allotOutAction(): NavDirections = ActionOnlyNavDirections(R.id.allotOutAction)

    fun allotInAction(): NavDirections = ActionOnlyNavDirections(R.id.allotInAction)

    fun checkInveAction(): NavDirections = ActionOnlyNavDirections(R.id.checkInveAction)

    fun purchaseRefundGoodsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.purchaseRefundGoodsAction)

    /**
     * The goods actions here are the targets that DrpMenuFragment picks from the type of the first
     * business record.
     */
    fun purchaseGoodsAction(): NavDirections = ActionOnlyNavDirections(R.id.purchaseGoodsAction)

    fun checkInveGoodsAction(): NavDirections = ActionOnlyNavDirections(R.id.checkInveGoodsAction)

    fun allotGoodsAction(): NavDirections = ActionOnlyNavDirections(R.id.allotGoodsAction)
  }
}
