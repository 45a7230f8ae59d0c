/*
 * Holds one goods line of an existing order with its sale, give and refund amounts, all read-only
 * as received. The two body properties, needRefundNum and isChecked, are its only mutable state.
 * They sit outside equals and copy, so a copy starts at 0.0 and unchecked.
 */
package com.zalsano.general.model.response

/**
 * 订单商品
 */
data class OrderGoodsBean(
    val id: Int? = null,
    val goodsId: Int? = null,
    val goodsName: String?,
    val barCode: String? = null,
    val openBarCode: String? = null,
    val specsMapId: String? = null,
    val goodsUnitName: String? = null,
    val pricingMethod: Int = 0,
    val retailPrice: Double = 0.0,
    val unitPrice: Double = 0.0,
    val payPrice: Double = 0.0,
    val goodsNum: Double? = null,
    val giveNum: Double = 0.0,
    val refundNum: Double = 0.0,
    val refundPrice: Double = 0.0,
    val discount: Double = 0.0,
    val discountMoney: Double = 0.0,
    val giveGoodsType: Int? = null,
    val goodsType: Int? = null,
    val discounts: Double? = null,
    val payAmount: Double? = null,
    val getAmount: Double? = null
) {
    /**
     * 本次退货数量
     */
    var needRefundNum: Double = 0.0
    var isChecked: Boolean = false
}
