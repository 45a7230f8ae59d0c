package com.zalsano.general.enums

/**
 * 挂单结算状态
 */
enum class SettleStatus {
    //自己结算当前单
    SELF_SETTLE,
    //收银员接单
    CASHIER_SETTLE,
    //取消自己挂单
    SELF_CANCEL,
    //支付成功
    PAY_SUCCESS,
    //支付中
    PAY_PROCESS,
    //支付失败
    PAY_FAIL
}
