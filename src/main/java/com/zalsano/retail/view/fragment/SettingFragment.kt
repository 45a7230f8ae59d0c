/*
 * Binds the settings layout through BaseFragment; its init, listener and callback hooks are empty,
 * so the screen adds no behaviour of its own.
 */
package com.zalsano.retail.view.fragment

import com.zalsano.general.base.BaseFragment
import com.zalsano.retail.databinding.FragmentSettingBinding

class SettingFragment : BaseFragment<FragmentSettingBinding>() {
    override fun getViewBinding(): Class<FragmentSettingBinding> {
        return FragmentSettingBinding::class.java
    }

    override fun init() {

    }

    override fun addListener() {
    }

    override fun callback() {

    }
}
