/*
 * Two states, each carrying the Int code 0 or 1.
 */
package com.zalsano.retail.enums

enum class Readable(val value:Int) {
    DISABLE(0),
    EANBEL(1);
    }
