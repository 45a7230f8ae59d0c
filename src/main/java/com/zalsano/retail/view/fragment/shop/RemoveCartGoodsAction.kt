/*
 * Removes whichever bean it is given from the cart through the fragment's view model.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.model.request.CartGoodsBean

class RemoveCartGoodsAction(private val fragment: CartFragment1) : (CartGoodsBean) -> Unit {
    override fun invoke(it: CartGoodsBean) {
        fragment.cartViewModel.remove(it)

    }

}
