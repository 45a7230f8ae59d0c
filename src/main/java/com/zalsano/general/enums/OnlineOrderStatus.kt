package com.zalsano.general.enums

/**
 * 商城订单状态 (reOrdersStatus). type is the status number the server sends and is sent back when
 * the status changes; an order without receiver in status 20 (RECEIVER) is shown as SELF_MENTION.
 */
enum class OnlineOrderStatus(val type: Int, val names: String) {
    UN_RECEIVER(10, "待接单"),
    RECEIVER(20, "已接单"),
    DELIVERY(30, "配送中"),
    SELF_MENTION(40, "待自提"),
    ORDER_COMPLETED(50, "已完成"),
    REFUSE(60, "已拒单"),
    APPLY_REFUND(70, "申请退款"),
    REFUNDED(80, "已退款"),
    REFUSE_REFUND(90, "拒绝退款"),
    ERROR_REFUNDED(100, "订单取消-退款");

    companion object {
        fun getName(type: Int?) = values().find { it.type == type }?.names ?: ""
    }
}
