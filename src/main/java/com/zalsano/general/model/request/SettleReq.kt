/*
 * Builds the settlement record for one checkout. The constructor fields fix the order, device,
 * warehouse and user, while the body holds totals, discounts, member, integral and guide data that
 * is set afterwards. payOrderList is a val holding a mutable list, so payments are added to that
 * one list rather than replaced. Only the constructor properties take part in the generated
 * equals, hashCode, toString and copy, so two settlements with the same order, device, warehouse,
 * payments and user compare equal whatever their totals.
 */
package com.zalsano.general.model.request

import com.zalsano.general.model.response.LoginBean
import com.zalsano.general.model.response.MemberBean

/**
 * 结算单
 */
data class SettleReq(
    var orderNo: String,
    var deviceCode: String,
    var warehouseId: String?,
    val payOrderList: MutableList<PayBean> = mutableListOf(),
    var userId: String
) {
    var cashierName: String? = null
    var createDttm: String = ""
    var remarks: String? = null
    // 总金额
    var allPrice: Double = 0.0
    // 应付金额
    var amountReceived: Double = 0.0
    // 实收金额
    var realAmountReceived: Double = 0.0
    var allMoney: Double = 0.0
    // 商品优惠金额
    var itemDisAmount: Double = 0.0
    // 抹零金额
    var malingAmount: Double = 0.0
    var wipeOffAmountByCash: Double = 0.0
    // 找零
    var giveChange: Double? = null
    // 整单折扣
    var discountStr: Double? = null
    // 议价金额
    var bargaining: Double? = null
    // 折扣 0-非折扣 1-折扣
    var discount: Int = 0
    // 赠送 0-非赠送 1-赠送
    var giving: Int = 0
    // 是否参与促销
    var activity: Boolean = false
    var retailDefaultImpl: LoginBean.ExtInfo.CashDigits? = null
    var openCombination: Boolean? = null
    var goodsNum: Int = 0
    var payType: Int = 0
    var sence: Int = 0
    var guideId: Int? = null
    var guideName: String? = null
    var guideCode: String? = null
    var commissionId: String? = null
    var mbMemberId: Int? = null
    var memberName: String? = null
    var integral: MemberBean.MemberIntegral? = null
    var memberIntegral: Int = 0
    var integralRatio: Double? = null
    var integralPrice: Double? = null
    var openIntegral: Boolean = false
    var useIntegral: Int = 0
    // 积分抵扣金额
    var deductibleAmount: Double = 0.0
    /**
     * Cart lines sold in this settlement; stays null until assigned.
     */
    var soBillOrderGoodsMaps: List<CartGoodsBean>? = null
}
