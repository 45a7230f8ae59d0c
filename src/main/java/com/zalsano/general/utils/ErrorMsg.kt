/*
 * Fixed Chinese texts for request failures, from network, certificate and server faults to login,
 * registration and unverified-payment cases; as const vals they are inlined wherever they are
 * used.
 */
package com.zalsano.general.utils

/**
 * 请求错误提示
 */
object ErrorMsg {
    const val NETWORK_UNAVAILABLE = "网络不可用，请检查网络"
    const val TIMEOUT = "请求超时，请稍后重试"
    const val UNSAFE = "连接不安全，证书校验失败"
    const val SERVER_ERROR_404 = "服务器出错"
    const val SERVER_UNSTART = "服务器未启动"
    const val DATA_FORMAT_ERROR = "数据格式错误"
    const val OTHER_ERROR = "其他错误"
    const val WRONG_PWD = "密码错误"
    const val CASHIER_NOT_EXIST = "收银员不存在"
    const val PHONE_EXIST = "该手机号已注册"
    const val NOT_VERIFY = "订单未核实到支付记录，是否删除该订单？"
}
