/*
 * Speaks a refund message formatted with each emitted string, then removes all goods from the cart
 * view model.
 */
package com.zalsano.retail.view.fragment.shop

import com.zalsano.retail.R

import kotlinx.coroutines.flow.FlowCollector

internal class CartRefundSpeechCollector(private val fragment: CartFragment2) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.ttsUtils.speak(fragment.getString(R.string.refund_str_speak, value))
        fragment.cartViewModel.removeAll()
    }
}
