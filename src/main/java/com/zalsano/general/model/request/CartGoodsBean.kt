/*
 * Holds one cart line: pricing inputs, quantities, discount results and flags, all mutable so the
 * cart can rewrite them in place. The generated toString and copy cover only the constructor
 * fields. Equality is replaced so that two lines match only on a non-null barCode plus the same
 * doWay. The read-only aliases give existing fields a second name and store nothing. Changing
 * barCode or doWay while a line is in a HashSet or is a HashMap key changes its hash.
 */
package com.zalsano.general.model.request

/**
 * 购物车商品
 * goodsNum 数量，giveNum 赠送数量，discount 单品折扣(null 未打折，0 赠送)，
 * totalPrice 优惠后小计，payPrice 实付，allPrice 原价小计
 */
data class CartGoodsBean(
    var goodsId: Int? = null,
    var goodsName: String = "",
    var retailPrice: Double = 0.0,
    var vipPrice: Double? = null,
    var plusVipPrice: Double? = null,
    var inventoryNum: Double? = null,
    var goodsImageUrl: String? = null,
    var lowestPrice: Double? = null,
    var goodsNum: Double = 0.0,
    var giveNum: Double = 0.0,
    var discount: Double? = null,
    var totalPrice: Double? = null,
    var activityId: Int? = null,
    var wholeDisAmount: Double? = null,
    var payPrice: Double = 0.0,
    var discountMoney: Double = 0.0,
    var originalDis: Double? = 0.0,
    var artificialDiscountMoney: Double = 0.0,
    var isWidget: Boolean = false,
    var bargaining: Boolean = false,
    var give: Boolean = false,
    var openPlusPrice: Boolean = false,
    var selected: Boolean = false,
    var openVipPrice: Boolean = false,
    var unitName: String? = null,
    var specId: Int? = null,
    var barCode: String? = null,
    var goodsCategoryId: Int? = null,
    var purchasePrice: String? = null,
    var buyPrice: Double? = null,
    var specName: String = "",
    var openRecipe: Boolean = false,
    var doWay: String = "",
    var doWayPrice: Double = 0.0,
    var isOpenActual: Boolean = false
) {
    /**
     * Declared in the body, so copy() and toString skip it; a copy starts back at 0.0.
     */
    var allPrice: Double = 0.0
    var disType: Int = 0
    var giveGoodsType: Int = 0
    var originActivityId: Int? = null
    var fullActivePriceMap: String? = null
    var vipAmount: Double? = null
    var currVipPrice: Double? = null
    var activityPrice: Double? = null
    var deliveryPrice: String? = null
    var qualityGuaranteePeriod: String = ""
    var goodsProduceTime: String = ""

    /**
     * These aliases only read the matching constructor field, so writes must go to
     * goodsCategoryId, unitName, barCode or openRecipe.
     */
    val classifyId: Int?
        get() = goodsCategoryId

    val unit: String?
        get() = unitName

    val openBarCode: String?
        get() = barCode

    val openDoWay: Boolean
        get() = openRecipe

    /**
     * 同一条码、同一作法为同一商品，购物车按此合并；无码商品(barCode null)只等于它自己
     */
    override fun equals(other: Any?): Boolean {
        // Example: two lines with barCode "A" and doWay "" are equal. "A" with a different doWay
        // stays a separate line, and two lines with a null barCode never match each other.
        return other === this || other is CartGoodsBean && barCode != null && other.barCode == barCode && other.doWay == doWay
    }

    override fun hashCode(): Int {
        // Hashes only the fields equals reads; every null-barCode line hashes to 31*0 plus doWay's
        // hash, yet those lines stay unequal.
        return 31 * (barCode?.hashCode() ?: 0) + doWay.hashCode()
    }
}
