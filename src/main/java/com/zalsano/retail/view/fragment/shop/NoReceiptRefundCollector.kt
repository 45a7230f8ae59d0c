/*
 * For each no-receipt refund result, speaks the refund string with the emitted text inserted, then
 * clears every item from the cart.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.general.utils.TTSUtils
import com.zalsano.retail.R

import kotlinx.coroutines.flow.FlowCollector

class NoReceiptRefundCollector(private val fragment: CartFragment1) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val utils: TTSUtils = fragment.ttsUtils
        utils.speak(fragment.getString(R.string.refund_str_speak, value))
        fragment.cartViewModel.removeAll()
    }
}
