/*
 * An RxJava map function that turns each CharSequence into a String.
 */
package com.zalsano.retail.view

import io.reactivex.rxjava3.functions.Function

private data object AddListenerToString10 : Function<CharSequence, String> {
    override fun apply(it: CharSequence): String {
        return it.toString()
    }
}
