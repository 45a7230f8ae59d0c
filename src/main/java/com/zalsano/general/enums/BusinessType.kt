package com.zalsano.general.enums

/**
 * 进销存业务类型. id is the type under which an unfinished business is kept locally (DrpInfoBean),
 * so that its screen can be reopened.
 */
enum class BusinessType(val id: Int) {
    PURCHASE_IN(10),
    PURCHASE_OUT(20),
    TRANSFER_OUT(30),
    ADJUST_PRICE(40),
    INVENTROY(50)
}
