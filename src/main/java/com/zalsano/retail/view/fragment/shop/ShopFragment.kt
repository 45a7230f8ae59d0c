/*
 * Acts as a routing screen: once listeners are set up, it at once navigates to one of the two
 * sales screens, chosen by a stored int setting.
 */
package com.zalsano.retail.view.fragment.shop

import androidx.navigation.fragment.findNavController
import com.zalsano.general.base.BaseFragment
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentShopBinding

class ShopFragment : BaseFragment<FragmentShopBinding>() {

    override fun getViewBinding(): Class<FragmentShopBinding> = FragmentShopBinding::class.java

    override fun init() {
    }

    override fun callback() {

    }

    override fun addListener() {
        // The stored SETTLE_UI setting picks which sales screen to open
        when (mKv.decodeInt("SETTLE_UI", 1)) {
            // An unset setting reads as 1, and any value other than 2 falls back to the standard
            // sales screen.
            1 -> findNavController().navigate(R.id.salesFragmentAction)
            2 -> findNavController().navigate(R.id.salesNoGoodsFragmentAction)
            else -> findNavController().navigate(R.id.salesFragmentAction)
        }
    }
}
