/*
 * Holds one label item's position, size and font settings; a new item starts at zero size and 1x
 * scale, not printed and editable.
 */
package com.zalsano.general.model

/**
 * 标签内容项；tag 为内容编号，mulWidth、mulHeight 为字体放大倍数
 */
data class LabelModel(
    val tag: String,
    val name: String
) {
    var left: Int = 0
    var top: Int = 0
    var width: Int = 0
    var height: Int = 0
    var fontSize: Int = 0
    var mulWidth: Int = 1
    var mulHeight: Int = 1
    // 是否打印
    var need: Boolean = false
    // 是否可编辑
    var editable: Boolean = true
}
