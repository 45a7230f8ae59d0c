/*
 * Turns each settle status into UI changes on the cart fragment. SELF_SETTLE shows a loading popup
 * that neither a back press nor an outside tap can close and keeps it in mSettleDialog.
 * SELF_CANCEL only shows a toast. Any other value, null included, dismisses that popup and gives
 * focus back to the search view.
 */
package com.zalsano.retail.view.fragment.shop

import com.lxj.xpopup.XPopup
import com.zalsano.general.enums.SettleStatus
import com.zalsano.general.utils.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

/** 购物车商品结算状态更新 */
internal class SettleStatusCollector(private val fragment: CartFragment1) :
    FlowCollector<SettleStatus?> {
    override suspend fun emit(value: SettleStatus?) {
        when (value) {
            SettleStatus.SELF_SETTLE -> {
                //用户结算中
                fragment.mSettleDialog = XPopup.Builder(fragment.context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asLoading("用户结算中")
                fragment.mSettleDialog!!.show()
            }

            // Cashier settlement changes nothing, so a loading popup that is already open stays
            // up.
            SettleStatus.CASHIER_SETTLE -> {

            }

            SettleStatus.SELF_CANCEL -> {
                ToastUtil.showWarn(fragment.requireActivity(), "用户放弃购买")
            }

            else -> {
                //关闭结算等待框，搜索框重新获取焦点
                fragment.mSettleDialog?.dismiss()
                fragment.mViewBinding.searchView.requestFocus()
            }
        }
    }
}
