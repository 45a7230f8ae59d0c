package com.zalsano.general.model.response

/**
 * 支付状态；trans_stat SUCCESS 为已支付
 */
data class ResultBean(
    val trans_stat: String?
)
