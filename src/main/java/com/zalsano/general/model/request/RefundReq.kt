package com.zalsano.general.model.request

/**
 * 退货
 */
data class RefundReq(
    var orderNo: String,
    var outOrderNo: String? = null,
    var orderNoBefore: String? = null,
    var orderIdBefore: Int? = null,
    var payType: Int? = null,
    var goodsList: List<RefundGoodsBean> = listOf(),
    var realMoney: Double? = null,
    var refundMoney: Double? = null,
    var printSN: String? = null,
    var machineNo: String? = null,
    var memberId: Int? = null,
    var memberGivingMoney: Double? = null,
    var warehouseId: String? = null,
    var useIntegral: Int? = null,
    var guideId: Int? = null,
    var guideName: String? = null,
    var commissionId: Int? = null,
    var isAlone: Int? = null
) {
    /**
     * 退货商品（打印小票读取）
     */
    val soBillOrderGoodsMaps: List<RefundGoodsBean>?
        get() = goodsList
}
