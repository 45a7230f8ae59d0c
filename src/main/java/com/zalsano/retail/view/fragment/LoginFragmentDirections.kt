/*
 * Offers navigation actions out of the login fragment through companion functions only, since the
 * private constructor blocks instances.
 */
package com.zalsano.retail.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalsano.retail.R

class LoginFragmentDirections private constructor() {
  companion object {
    /**
     * Wraps only the action ID, so the navigation carries no arguments.
     */
    fun registerAction(): NavDirections = ActionOnlyNavDirections(R.id.registerAction)
  }
}
