package com.zalsano.general.model

/**
 * 网络状态；speed 单位KB，avgTime 为ping平均耗时(ms)
 */
data class NetSpeedBean(
    var speed: Double = 0.0,
    var avgTime: Double? = 0.0,
    var netStatus: Boolean? = true
)
