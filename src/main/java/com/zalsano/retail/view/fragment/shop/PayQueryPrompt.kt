/*
 * When invoked, calls cancelPay on the settle view model, then asks whether to keep querying for
 * the payment result.
 */
package com.zalsano.retail.view.fragment.shop

import com.lxj.xpopup.XPopup
import com.zalsano.retail.R

class PayQueryPrompt(private val fragment: CartFragment2) :
    Function0<Unit> {
    override fun invoke() {
        // This runs before the prompt appears, so the cancel button needs only an empty handler.
        fragment.settleViewModel.cancelPay()
        XPopup.Builder(fragment.context)
            .maxWidth(500)
            .dismissOnTouchOutside(false)
            .asConfirm(
                fragment.getString(R.string.tips),
                "暂未查询到支付结果，是否继续查询",
                "取消",
                "继续查询",
                {
                // Confirming starts a new status query.
                fragment.payNewStatusQuery()
                },
                { },
                false
            ).show()
    }
}
