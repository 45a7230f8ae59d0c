/*
 * Two device models, each holding a name string equal to its constant name.
 */
package com.zalsano.general.enums

enum class Device(val names:String) {
    S2_CC("S2_CC"),
    K2_MINI("K2_MINI")
}
