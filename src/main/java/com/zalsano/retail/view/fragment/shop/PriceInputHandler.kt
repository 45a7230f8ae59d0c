/*
 * Takes the entered price text. A value equal to zero only shows a warning toast; any other value
 * becomes the item's retail price, and the item is then added to the cart with the fragment's
 * result callback.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.utils.ToastUtil

/** 价格输入完成回调 */
class PriceInputHandler(
    private val fragment: CartFragment1,
    private val cartGoodsBean: CartGoodsBean
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.toDouble() == 0.0) {
            ToastUtil.showWarn(fragment.requireActivity(), "价格不能是零")
        } else {
            cartGoodsBean.retailPrice = value.toDouble()
            fragment.cartViewModel.addGoodsToCart(
                cartGoodsBean,
                fragment.resultCallback
            )
        }
    }
}
