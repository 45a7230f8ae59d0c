/*
 * Maps each permission to its integer id; declaration order differs from id order, e.g. REFUND (7)
 * comes after 23.
 */
package com.zalsano.general.enums

enum class Auth(val id:Int) {
    SINGLE_DIS(2),
    WHOLE_DIS(3),
    ADD_MEMBER(8),
    SUPPLEMENT_RECEIPT(9),
    MEMBER_RECHARGE(15),
    GOODS_GIVING(19),
    OPEN_CASH_BOX(22),
    MEMBER_INFO_UPDATE(23),
    REFUND(7),
    NO_RECEIPT_REFUND(26),
    SEE_ALL_MEMBER(64),
    SHIFT_MONEY_SHOW(65),
    ADD_GOODS(69)
}
