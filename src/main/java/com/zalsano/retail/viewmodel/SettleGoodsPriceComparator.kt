/*
 * Orders cart goods by totalPrice, lowest first, via compareValues, which also places any null
 * totals first.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.model.request.CartGoodsBean
import kotlin.comparisons.compareValues

internal class SettleGoodsPriceComparator : Comparator<CartGoodsBean> {
    override fun compare(o1: CartGoodsBean, o2: CartGoodsBean): Int {
        return compareValues(o1.totalPrice, o2.totalPrice)
    }
}
