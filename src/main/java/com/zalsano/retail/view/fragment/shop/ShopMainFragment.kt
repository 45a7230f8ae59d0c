/*
 * Inflates FragmentShopMainBinding through the base class and adds no setup, observers or
 * listeners of its own.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.base.BaseFragment
import com.zalsano.retail.databinding.FragmentShopMainBinding

class ShopMainFragment : BaseFragment<FragmentShopMainBinding>() {

    override fun getViewBinding(): Class<FragmentShopMainBinding> = FragmentShopMainBinding::class.java

    override fun init() {
    }

    override fun callback() {

    }

    override fun addListener() {
    }
}
