/*
 * Suspends to collect calculationEndResult, rewriting the display's totals bar on every emission.
 */
package com.zalsano.retail.view.differentScreen

import com.zalsano.general.utils.Constants
import com.zalsano.retail.R

internal suspend fun K2miniDisplay.collectCalculationResult() {
    // third is formatted through Constants into totalMoneyTv, while first and second fill the
    // count and discount strings.
    cartViewModel.calculationEndResult.collect { result: Triple<Int, Double, Double> ->
        mViewBinding.run {
            totalMoneyTv.text = with(Constants) { result.third.format() }
            totalTv.text = context.getString(R.string.total_num_str, result.first.toString())
            disAmountTv.text = context.getString(R.string.dis_amount_str, result.second.toString())
        }

    }
}
