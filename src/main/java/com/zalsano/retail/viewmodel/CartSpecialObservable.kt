/*
 * Kotlin property delegate for a nullable cart line: after each assignment, the model's
 * queryActiveByGoods runs with the new value, null included, unless it equals the old one.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.model.request.CartGoodsBean

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CartSpecialObservable(
    initialValue: CartGoodsBean?,
    private val model: CartViewModel,
) : ObservableProperty<CartGoodsBean?>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: CartGoodsBean?,
        newValue: CartGoodsBean?,
    ) {
        if (oldValue != newValue) {
            model.queryActiveByGoods(newValue)
        }
    }
}
