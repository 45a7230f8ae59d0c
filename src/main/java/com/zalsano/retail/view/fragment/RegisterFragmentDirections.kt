/*
 * Provides a factory for NavDirections to the loginAction destination, which takes no arguments.
 */
package com.zalsano.retail.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalsano.retail.R

class RegisterFragmentDirections private constructor() {
  companion object {
    public fun loginAction(): NavDirections =
        ActionOnlyNavDirections(R.id.loginAction)
  }
}
