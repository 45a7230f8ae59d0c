/*
 * Describes one sale order, either from the server or a local one not yet uploaded; most fields
 * default to null or zero so partial records still construct. soBillOrderGoodsMaps holds the goods
 * as a JSON string, not a list.
 */
package com.zalsano.general.model.response

/**
 * 订单；isNoSync 为未上传的本地订单
 */
data class OrderBean(
    val id: Int? = null,
    val orderNo: String,
    val allPrice: Double?,
    val amountReceived: Double,
    val discount: String? = null,
    val giveChange: Double,
    val payType: Int?,
    val payTypeDesc: String?,
    val orderType: Int,
    val orderTypeDesc: String?,
    val memberName: String?,
    val mbMemberId: Int? = null,
    val memberGivingMoney: Double? = null,
    val useIntegral: Int? = null,
    val malingAmount: Double? = null,
    val cashierName: String?,
    val guideId: Int? = null,
    val guideName: String? = null,
    val guideCode: String? = null,
    val commissionId: Int? = null,
    val orgCode: String? = null,
    val createDttm: String?,
    val isNoSync: Boolean = false,
    val statusDesc: String? = null,
    val refundNo: String? = null,
    val refundPrice: Double = 0.0,
    val deductibleAmount: Double? = null,
    // 未上传订单的商品(json)
    val soBillOrderGoodsMaps: String? = null
) {
    /**
     * Selection flag for lists; outside equality, and copy() resets it to false.
     */
    var isSelected: Boolean = false
}
