/*
 * Holds a priced scheme with start and end times; isSelected starts false and can change.
 */
package com.zalsano.general.model.response

data class PlusSchemeBean(
    val endDttm: String,
    val id: Int,
    val name: String,
    val productMoney: Double,
    val startDttm: String,
    val type: Int,
    var isSelected: Boolean = false
)
