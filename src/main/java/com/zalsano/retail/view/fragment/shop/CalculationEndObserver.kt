/*
 * Suspends while it collects the view model's calculation results, passing each one to
 * CalculationEndCollector for display.
 */
package com.zalsano.retail.view.fragment.shop

class CalculationEndObserver(private val fragment: CartFragment1) {
    suspend fun observe() {
        fragment.cartViewModel.calculationEndResult.collect(CalculationEndCollector(fragment))
    }
}
