/*
 * Scale types with integer ids; SUNMI shares 3 and WINTEC shares 4, so an id alone does not
 * identify one constant.
 */
package com.zalsano.general.enums

enum class ScaleType(val id:Int) {
    DAHUA(1),
    DING_JIAN(2),
    TUO_LI_DUO(3),
    SI_GANG(4),
    SUNMI(3),
    WINTEC(4)
}
