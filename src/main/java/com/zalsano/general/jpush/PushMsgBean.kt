package com.zalsano.general.jpush

/**
 * 推送消息类型: type is the "type" of a pushed message (PushBean) and of the EventMessage posted
 * for it.
 */
enum class PushMsgBean(val type: String) {
    //新商城订单
    NEW_ORDER("NEW_ORDER"),
    //新外卖订单
    TAKE_OUT("TAKE_OUT"),
    //在线订单退款
    ONLINE_ORDER_REFUND("ONLINE_ORDER_REFUND"),
    //活动
    ACTIVITY("ACTIVITY"),
    //商品更新
    UPDATE_GOODS("UPDATE_GOODS"),
    ADD_GOODS("ADD_GOODS"),
    DELETE_GOODS("DELETE_GOODS"),
    //收银设置
    CASH_DIGITS("CASH_DIGITS")
}
