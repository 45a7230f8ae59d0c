/*
 * Settings screen fragment that hands BaseFragment its generated FragmentFacePayBinding class and
 * adds nothing else.
 */
package com.zalsano.retail.view.fragment.setting

import com.zalsano.general.base.BaseFragment
import com.zalsano.retail.databinding.FragmentFacePayBinding

class FacePayFragment : BaseFragment<FragmentFacePayBinding>() {
    override fun getViewBinding(): Class<FragmentFacePayBinding> {
        return FragmentFacePayBinding::class.java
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
