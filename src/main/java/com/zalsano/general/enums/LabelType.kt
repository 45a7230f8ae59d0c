/*
 * Two label kinds, each holding an integer type code: goods 1 and order 2.
 */
package com.zalsano.general.enums

enum class LabelType(val type:Int) {
    GOODS_LABEL(1),
    ORDER_LABEL(2)
}
