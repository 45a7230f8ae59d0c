/*
 * Holds recharge and give amounts as strings, plus bonus integral and category.
 */
package com.zalsano.general.model.response

data class RechargePlanBean(
    val giveAmount: String,
    val giveIntegral: Int,
    val memberCategoryId: String,
    val rechargeAmount: String,
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isSelected = false
}
