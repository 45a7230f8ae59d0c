/*
 * Splits the sales screen into a cart pane on the left and a right pane that swaps between goods
 * and member panels. init builds all three children in one transaction, and callback flips the
 * right pane whenever the shared memberInfoIsShow value changes.
 */
package com.zalsano.retail.view.fragment.shop

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.zalsano.general.base.BaseFragment
import com.zalsano.retail.R
import com.zalsano.retail.databinding.FragmentSalesBinding
import com.zalsano.retail.view.fragment.MemberFragment
import com.zalsano.retail.viewmodel.MemberViewModel

class SalesFragment : BaseFragment<FragmentSalesBinding>() {
    private val memberViewModel by activityViewModels<MemberViewModel>()
    private var cartFragment: CartFragment1? = null
    private var goodsFragment: GoodsFragment? = null
    private var memberFragment: MemberFragment? = null
    override fun getViewBinding(): Class<FragmentSalesBinding> = FragmentSalesBinding::class.java
    override fun init() {
        // Keeps any instances already made, so a repeat init reuses them and the isAdded checks
        // stop a second add to rightLayout.
        cartFragment = cartFragment ?: CartFragment1()
        childFragmentManager.beginTransaction().replace(R.id.leftLayout, cartFragment!!)
            .setMaxLifecycle(cartFragment!!, Lifecycle.State.RESUMED).apply {
                goodsFragment = goodsFragment ?: GoodsFragment()
                memberFragment = memberFragment ?: MemberFragment()
                if (!goodsFragment!!.isAdded) add(R.id.rightLayout, goodsFragment!!)
                if (!memberFragment!!.isAdded) add(R.id.rightLayout, memberFragment!!)
                // Goods is the starting right panel, and member stays added but hidden.
                hide(memberFragment!!).show(goodsFragment!!)
            }.commit()
    }

    override fun callback() {
        memberViewModel.memberInfoIsShow.observe(this) {
            if (it)
                // The !! here needs init to have set both fields first. true shows member, false
                // shows goods.
                childFragmentManager.beginTransaction().hide(goodsFragment!!)
                    .show(memberFragment!!).commit()
            else
                childFragmentManager.beginTransaction().show(goodsFragment!!)
                    .hide(memberFragment!!).commit()
        }
    }

    override fun addListener() {

    }
}
