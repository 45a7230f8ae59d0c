/*
 * Restores a held order into the cart and settles its member against whoever is logged in on the
 * fragment. With no current member, the order's member is logged in if it has one, and the goods
 * load at once. With a current member, a confirm popup guards any change of member, and a matching
 * member loads without a prompt.
 */
package com.zalsano.retail.view.fragment.shop

import com.lxj.xpopup.XPopup
import com.zalsano.general.room.HangOrderBean

import kotlinx.coroutines.flow.FlowCollector

class HangOrderCollector(private val fragment: CartFragment1) : FlowCollector<HangOrderBean> {
    override suspend fun emit(value: HangOrderBean) {
        if (fragment.mMember != null) {
            if (value.member != null) {
                // Members are compared by id only. A different id means replacing the current
                // login, so nothing changes until the user confirms.
                if (value.member!!.id != fragment.mMember!!.id) {
                    XPopup.Builder(fragment.requireContext()).maxWidth(500).asConfirm("提示", "当前有会员登录，确认取单将替换当前会员，请确认") {
                        fragment.memberViewModel.memberLogin(value.member!!)
                        fragment.cartViewModel.setGoodsToCart(value)
                    }.show()
                } else {
                    fragment.cartViewModel.setGoodsToCart(value)
                }
            } else {
                // The held order has no member, so the current member is logged out once confirmed
                XPopup.Builder(fragment.requireContext()).maxWidth(500).asConfirm("提示", "当前有会员登录，确认取单将替换当前会员，请确认") {
                    fragment.memberViewModel.logout()
                    fragment.cartViewModel.setGoodsToCart(value)
                }.show()
            }
        } else {
            if (value.member != null) {
                // Login is requested before the goods are set, the same order the confirm handlers
                // use.
                fragment.memberViewModel.memberLogin(value.member!!)
            }
            fragment.cartViewModel.setGoodsToCart(value)
        }
    }

}
