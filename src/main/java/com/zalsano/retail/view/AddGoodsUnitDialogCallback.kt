/*
 * Applies a picked unit, storing its id as text and showing its name on the unit button.
 */
package com.zalsano.retail.view

import com.zalsano.general.model.response.GoodsUnitBean

internal class AddGoodsUnitDialogCallback  (private val activity:AddGoodsActivity):Function1<GoodsUnitBean, Unit> {

    override fun invoke(it: GoodsUnitBean) {
        activity.goods.goodsUnitId = it.id.toString()
        activity. mViewBinding.chooseUnitBtn.text = it.name
    }
}
