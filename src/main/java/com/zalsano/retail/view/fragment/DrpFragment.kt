/*
 * Hands BaseFragment the FragmentDrpBinding class as its view binding; the init, addListener and
 * callback overrides have empty bodies.
 */
package com.zalsano.retail.view.fragment

import com.zalsano.general.base.BaseFragment
import com.zalsano.retail.databinding.FragmentDrpBinding

class DrpFragment : BaseFragment<FragmentDrpBinding>() {

    override fun getViewBinding() = FragmentDrpBinding::class.java

    override fun init() {

    }

    override fun addListener() {

    }

    override fun callback() {

    }
}
