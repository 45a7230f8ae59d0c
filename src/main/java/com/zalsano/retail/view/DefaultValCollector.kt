/*
 * Fills the form with default values from a request. Category, brand, supplier and unit each get
 * their name on the button and their id on the goods, as the dialog callbacks do.
 */
package com.zalsano.retail.view

import com.zalsano.general.model.request.AddGoodsReq
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultValCollector(private val activity:AddGoodsActivity) : FlowCollector<AddGoodsReq> {
    /**
     * Each label and id are set as a pair so the shown choice and the stored id stay in step. No
     * other goods field is touched.
     */
    override suspend fun emit(req: AddGoodsReq) {
        activity. mViewBinding.chooseCategoryBtn.text = req.category
        activity.goods.goodsCategoryId = req.goodsCategoryId
        activity. mViewBinding.chooseBrandBtn.text = req.brandName
        activity.goods.goodsBrandId = req.goodsBrandId
        activity. mViewBinding.chooseSupplierBtn.text = req.supplier
        activity.goods.supplierId = req.supplierId
        activity. mViewBinding.chooseUnitBtn.text = req.unitName
        activity.goods.goodsUnitId = req.goodsUnitId
    }
}
