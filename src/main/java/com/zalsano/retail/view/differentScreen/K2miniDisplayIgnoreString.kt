/*
 * Function object that accepts a String and does nothing with it.
 */
package com.zalsano.retail.view.differentScreen

object K2miniDisplayIgnoreString : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
