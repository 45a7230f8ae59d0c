/*
 * Applies a brand picked in a dialog to the new goods, storing its id as text and showing its name
 * on the brand button.
 */
package com.zalsano.retail.view

import com.zalsano.general.model.response.GoodsBrandBean

internal class AddGoodsBrandDialogCallback ( private val activity: AddGoodsActivity):Function1<GoodsBrandBean, Unit> {

    override fun invoke(it: GoodsBrandBean) {
        activity.goods.goodsBrandId = it.id.toString()
        activity. mViewBinding.chooseBrandBtn.text = it.name
    }
}
