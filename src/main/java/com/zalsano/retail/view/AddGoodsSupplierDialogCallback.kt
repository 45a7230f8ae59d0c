/*
 * Applies a picked supplier, storing its id as text and showing its name on the supplier button.
 */
package com.zalsano.retail.view

import com.zalsano.general.room.SupplierBean

internal class AddGoodsSupplierDialogCallback  (private val activity:AddGoodsActivity):Function1<SupplierBean, Unit> {

    override fun invoke(it: SupplierBean) {
        activity.goods.supplierId = it.id.toString()
        activity. mViewBinding.chooseSupplierBtn.text = it.name
    }
}
