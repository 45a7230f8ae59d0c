/*
 * Applies a picked category, storing its id as given (other callbacks convert ids to strings) and
 * showing its name.
 */
package com.zalsano.retail.view

import com.zalsano.general.room.GoodsCategoryBean

internal class AddGoodsCategoryDialogCallback( private val activity: AddGoodsActivity) :
    Function1<GoodsCategoryBean, Unit> {

    override fun invoke(it: GoodsCategoryBean) {
        activity.goods.goodsCategoryId = it.id
        activity. mViewBinding.chooseCategoryBtn.text = it.name
    }
}
