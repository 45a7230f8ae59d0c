package com.zalsano.general.model

/**
 * 文件
 */
data class FileBean(
    val path: String,
    val name: String,
    var isSelect: Boolean = false
)
