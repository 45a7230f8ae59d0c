package com.zalsano.retail.view

import com.zalsano.general.utils.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

internal class BarCodeVerifyCollector(private val activity:AddGoodsActivity) : FlowCollector<Boolean> {
    // Every emission is treated as a duplicate barcode; the value itself is not checked
    override suspend fun emit(available: Boolean) {
        ToastUtil.showWarn(activity, "商品已存在")
        // Clearing drops the rejected barcode so another must be entered.
        activity. mViewBinding.goodsBarcodeEt.setText("")
    }
}
