package com.zalsano.general.model.request

import com.zalsano.general.utils.Constants

/**
 * 带设备号的请求
 */
data class BaseSnReqBean(
    var sn: String = Constants.getDeviceUniqueId(),
    var downloadFlag: Boolean = false
)
