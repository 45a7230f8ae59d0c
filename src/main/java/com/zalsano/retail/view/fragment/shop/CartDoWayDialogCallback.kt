/*
 * Adds the goods chosen in a dialog to the cart and reports the outcome through the fragment's
 * result callback.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.model.request.CartGoodsBean

internal class CartDoWayDialogCallback(private val fragment: CartFragment2) : Function1<CartGoodsBean, Unit> {
    override fun invoke(it: CartGoodsBean) {
        fragment.cartViewModel.addGoodsToCart(it, fragment.resultCallback)
    }
}
