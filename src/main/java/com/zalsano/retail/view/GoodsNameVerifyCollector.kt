/*
 * Handles results of the goods-name check. When the name is not available, it warns and clears the
 * name field.
 */
package com.zalsano.retail.view

import com.zalsano.general.utils.ToastUtil
import com.zalsano.retail.R
import kotlinx.coroutines.flow.FlowCollector

internal class GoodsNameVerifyCollector(private val activity:AddGoodsActivity) : FlowCollector<Boolean> {
    override suspend fun emit(available: Boolean) {
        // A true result changes nothing.
        if (!available) {
            ToastUtil.showWarn(activity, activity.getString(R.string.goods_already_exists))
            activity. mViewBinding.goodsNameEt.setText("")
        }
    }
}
