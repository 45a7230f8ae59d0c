/*
 * Supplies the argument-free action R.id.checkInveGoodsAction as NavDirections, and only the
 * companion factory can create it.
 */
package com.zalsano.retail.view.fragment.drp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalsano.retail.R

class CheckInveFragmentDirections private constructor() {
  companion object {
    fun checkInveGoodsAction(): NavDirections = ActionOnlyNavDirections(R.id.checkInveGoodsAction)
  }
}
