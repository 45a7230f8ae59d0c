package com.zalsano.general.enums

/**
 * 会员优惠方式 (vipDiscountType, from the member category's discountType).
 */
enum class MemberDisType(private val id: Int) {
    NO_DIS(10),
    USE_MEMBER_DIS(20),
    USE_MEMBER_PRICE(30);

    fun getId() = id
}
