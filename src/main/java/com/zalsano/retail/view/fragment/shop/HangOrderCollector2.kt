/*
 * Restores an emitted held order into the cart and reconciles its member with the logged-in one; a
 * confirmation dialog guards any member change, and dismissing it changes nothing.
 */
package com.zalsano.retail.view.fragment.shop

import com.lxj.xpopup.XPopup
import com.zalsano.general.room.HangOrderBean

import kotlinx.coroutines.flow.FlowCollector

internal class HangOrderCollector2(private val fragment: CartFragment2) : FlowCollector<HangOrderBean> {
    override suspend fun emit(bean: HangOrderBean) {
        if (fragment.mMember != null) {
            if (bean.member != null) {
                // When the members differ, confirming logs in the order's member before its goods
                // load.
                if (bean.member!!.id != fragment.mMember!!.id) {
                    XPopup.Builder(fragment.requireContext()).maxWidth(500)
                        .asConfirm("提示", "当前有会员登录，确认取单将替换当前会员，请确认") {
                            fragment.memberViewModel.memberLogin(bean.member!!)
                            fragment.cartViewModel.setGoodsToCart(bean)
                        }.show()
                } else {
                    fragment.cartViewModel.setGoodsToCart(bean)
                }
            } else {
                // The order has no member, so confirming logs the current member out before
                // loading the goods.
                XPopup.Builder(fragment.requireContext()).maxWidth(500)
                    .asConfirm("提示", "当前有会员登录，确认取单将替换当前会员，请确认") {
                        // 解除会员关系
                        fragment.memberViewModel.logout()
                        fragment.cartViewModel.setGoodsToCart(bean)
                    }.show()
            }
        } else {
            // With no one logged in, this adopts the order's member, if any, then loads its goods.
            if (bean.member != null) fragment.memberViewModel.memberLogin(bean.member!!)
            fragment.cartViewModel.setGoodsToCart(bean)
        }
    }
}
