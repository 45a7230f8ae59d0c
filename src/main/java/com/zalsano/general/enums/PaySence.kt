/*
 * Payment scenes with integer ids: BARCODE 10, FACE 30 and SONCE 40.
 */
package com.zalsano.general.enums

enum class PaySence(val id:Int) {
    BARCODE(10),
    FACE(30),
    SONCE(40)
}
