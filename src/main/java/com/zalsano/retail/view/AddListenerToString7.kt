/*
 * An RxJava function that copies each CharSequence into a String.
 */
package com.zalsano.retail.view

import io.reactivex.rxjava3.functions.Function

private data object AddListenerToString7: Function<CharSequence, String> {
    override fun apply(it: CharSequence): String {
        return it.toString()
    }
}
