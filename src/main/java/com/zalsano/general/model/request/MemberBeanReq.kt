package com.zalsano.general.model.request

/**
 * 会员查询/新增/修改
 */
data class MemberBeanReq(
    var name: String? = null,
    var memberBirthday: String? = null,
    var phone: String? = null,
    var password: String? = null,
    var memberCategoryId: Int? = null,
    var rechargeDiscount: Int? = null,
    var cardNum: String? = null,
    var id: Int? = null
)
