/*
 * Holds the prices and specification identifiers of one goods specification, all as strings.
 */
package com.zalsano.general.model.request

/**
 * Mall prices default down a chain: with only vipPrice "9" given, mallVipPrice and
 * mallPlusVipPrice both become "9", and later edits to vipPrice do not change them.
 */
data class SpecGoodsBean(
    var buyPrice: String = "",
    var retailPrice: String = "",
    var vipPrice: String = "",
    var mallRetailPrice: String = retailPrice,
    var mallVipPrice: String = vipPrice,
    var mallPlusVipPrice: String = mallVipPrice,
    var spcesParentId: String = "",
    var specsIdList: String = "",
    var specsNameList: String = ""
)
