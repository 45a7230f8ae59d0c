package com.zalsano.general.model.request

/**
 * 单号查询；type 10 红冲 20 调整
 */
data class NumberReq(
    var type: Int
)
