/*
 * Pairs a reason with its id; isSelected stays outside data-class equality.
 */
package com.zalsano.general.model.response

data class ReasonBean(
    val id: Int,
    val reason: String
) {
    var isSelected: Boolean = false
}
