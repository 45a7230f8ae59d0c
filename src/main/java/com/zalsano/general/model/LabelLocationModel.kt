/*
 * Holds a label's position, size, font size, title and enabled state.
 */
package com.zalsano.general.model

data class LabelLocationModel(
    val id: String,
    var left: Int,
    var top: Int
) {
    var width = 0
    var height = 0
    var fontSize = 16f
    var title = ""

    //是否启用
    var enable = true

}
