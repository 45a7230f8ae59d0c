/*
 * Writes each weight-code string from the flow into the barcode field, replacing any text already
 * there.
 */
package com.zalsano.retail.view

import kotlinx.coroutines.flow.FlowCollector

internal class WeightCodeCollector(private val activity:AddGoodsActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity. mViewBinding.goodsBarcodeEt.setText(value)
    }
}
