package com.zalsano.general.enums

/**
 * 支付方式. id is the payType number the server stores: WECHAT_PAY 40 and ALIPAY 50 are what an
 * online pay code turns into, and 90 marks an order paid with several methods.
 */
enum class PayType(val id: Int, val names: String) {
    CASH_PAY(10, "现金支付"),
    DIAN_PAY(20, "店播支付"),
    MEMBER_PAY(30, "会员支付"),
    WECHAT_PAY(40, "微信支付"),
    ALIPAY(50, "支付宝支付"),
    ONLINE_PAY(60, "在线支付"),
    OTHER_PAY(70, "其他支付"),
    COMBINATION_PAY(90, "组合支付");

    companion object {
        /**
         * An id that no constant has gives an empty name.
         */
        fun getName(id: Int?) = values().find { it.id == id }?.names ?: ""

        /**
         * An id that no constant has counts as OTHER_PAY.
         */
        fun getType(id: Int?) = values().find { it.id == id } ?: OTHER_PAY
    }
}
