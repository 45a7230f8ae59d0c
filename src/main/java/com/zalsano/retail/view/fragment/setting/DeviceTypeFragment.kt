/*
 * Settings screen fragment that hands BaseFragment its generated FragmentDeviceTypeBinding class
 * and adds nothing else.
 */
package com.zalsano.retail.view.fragment.setting

import com.zalsano.general.base.BaseFragment
import com.zalsano.retail.databinding.FragmentDeviceTypeBinding

class DeviceTypeFragment : BaseFragment<FragmentDeviceTypeBinding>() {
    override fun getViewBinding(): Class<FragmentDeviceTypeBinding> {
        return FragmentDeviceTypeBinding::class.java
    }

    /**
     * This hook, callback and addListener have empty bodies, so no behavior is added here.
     */
    override fun init() {

    }

    override fun callback() {

    }

    override fun addListener() {

    }
}
