package com.zalsano.general.enums

/**
 * 订单类型. EXCEPT_ORDER (-2) is a local abnormal order, the id under which the order type list
 * queries them.
 */
enum class OrderType(val id: Int) {
    BUY(10),
    REFUND(20),
    RECHARGE(30),
    BUY_PLUS(40),
    EXCEPT_ORDER(-2)
}
