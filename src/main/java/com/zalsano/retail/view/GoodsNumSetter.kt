/*
 * A callback that writes each received string into the item's _goodsNum field.
 */
package com.zalsano.retail.view

import com.zalsano.general.model.request.AddGoodsReq

internal class GoodsNumSetter(
    private val item: AddGoodsReq.SonGoods,
) : (String) -> Unit {
    override fun invoke(it: String) {
        item._goodsNum = it
    }
}
