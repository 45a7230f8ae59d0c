/*
 * Converts between a discount percentage and a discount amount on a total, returning the discount
 * together with what remains.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.utils.BigDecimalUtil

class DisRateViewModel : BaseViewModel() {
    fun calculationAmountByRate(dis: Double, totalAmount: Double): Pair<Double, Double> {
        // dis is a percentage divided to four decimals: 15 gives 0.15, so a total of 200 yields
        // (30, 170).
        val disRateRemained = BigDecimalUtil.div(dis, 100.0, 4)
        val disAmount = BigDecimalUtil.mul(totalAmount, disRateRemained)
        val amountAfterDis = BigDecimalUtil.sub(totalAmount, disAmount).toDouble()

        return Pair(disAmount, amountAfterDis)
    }

    fun calculationRateByAmount(amount: Double, totalAmount: Double): Pair<Double, Double> {
        // 优惠率
        val disRate = BigDecimalUtil.mul(BigDecimalUtil.div(amount, totalAmount, 4), 100.0)
        val amountAfterDis = BigDecimalUtil.sub(totalAmount, amount).toDouble()

        return Pair(disRate, amountAfterDis)
    }
}
