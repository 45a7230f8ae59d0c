/*
 * Runs when the pay popup is cancelled. It first cancels the payment in the settle view model,
 * then asks whether to keep querying; choosing to continue calls payNewStatusQuery, while
 * declining does nothing.
 */
package com.zalsano.retail.view.fragment.shop

import com.lxj.xpopup.XPopup
import com.zalsano.retail.R

/**
 * 支付弹窗回调：取消支付，并询问是否继续查询支付结果
 * */
class PayCancelHandler(private val fragment: CartFragment1) : () -> Unit {
    override fun invoke() {
        //取消支付
        fragment.settleViewModel.cancelPay()

        XPopup.Builder(fragment.context).maxWidth(500)
            .dismissOnTouchOutside(false)
            .asConfirm(fragment.getString(R.string.tips),
                "暂未查询到支付结果，是否继续查询",
                "取消",
                "继续查询",
                { // 点击确定
                    fragment.payNewStatusQuery()
                }, {}, false).show()

    }
}
