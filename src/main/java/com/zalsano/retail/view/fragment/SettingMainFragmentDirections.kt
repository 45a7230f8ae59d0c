/*
 * Factory functions wrap each of three action ids in ActionOnlyNavDirections, which carry no
 * arguments, for use with NavController.navigate.
 */
package com.zalsano.retail.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zalsano.retail.R

/**
 * The private constructor means only the companion functions are used.
 */
class SettingMainFragmentDirections private constructor() {
  companion object {
    fun receiptSettingAction(): NavDirections =
        ActionOnlyNavDirections(R.id.receiptSettingAction)

    fun labelSettingAction(): NavDirections = ActionOnlyNavDirections(R.id.labelSettingAction)

    fun orderLabelEditAction(): NavDirections = ActionOnlyNavDirections(R.id.orderLabelEditAction)
  }
}
