/*
 * Wraps Rx text-change events so each emitted CharSequence becomes a String.
 */
package com.zalsano.retail.view.fragment.setting

internal object CharSequenceToString11 : io.reactivex.rxjava3.functions.Function<CharSequence, String> {
    override fun apply(`it`: CharSequence) = it.toString()
}
