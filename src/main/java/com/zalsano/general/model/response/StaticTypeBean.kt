/*
 * One dictionary entry; the mutable isSelected is excluded from equals and copy.
 */
package com.zalsano.general.model.response

/**
 * 字典项
 */
data class StaticTypeBean(
    val stsId: Int,
    val stsWords: String
) {
    var isSelected: Boolean = false
}
