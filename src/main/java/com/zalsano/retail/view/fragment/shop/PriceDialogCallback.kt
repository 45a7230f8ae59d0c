/*
 * Sets a typed price on the goods and adds them to the cart, rejecting a zero price.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.utils.ToastUtil

internal class PriceDialogCallback(
    private val fragment: CartFragment2,
    private val cartGoodsBean: CartGoodsBean,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Any text that parses to zero, such as "0.00", only shows a warning.
        if (it.toDouble() == 0.0) {
            ToastUtil.showWarn(fragment.requireActivity(), "价格不能是零")
            return
        }
        cartGoodsBean.retailPrice = it.toDouble()
        fragment.cartViewModel.addGoodsToCart(cartGoodsBean, fragment.resultCallback)
    }
}
