/*
 * Each case writes CASH_DIGITS, settles one line of 23.47 and compares the amount due with the
 * wiped-off remainder.
 */
package com.zalsano.retail.viewmodel

import com.tencent.mmkv.MMKV
import com.zalsano.general.model.request.CartGoodsBean
import com.zalsano.general.model.response.LoginBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The amount due of a settlement follows the shop's CASH_DIGITS: wipe-off to 0.1, 1 or 10 yuan, or round/cut to decimalNum. */
@RunWith(RobolectricTestRunner::class)
class SettleRoundingTest {
    /**
     * Settings are written before the view model is built, so each case settles under its own
     * configuration.
     */
    private fun due(discountType: Int, malingType: Int = 0, lumpSum: Int = 0, decimalNum: Int = 2): Pair<Double, Double> {
        MMKV.defaultMMKV().encode("CASH_DIGITS", LoginBean.ExtInfo.CashDigits(decimalNum, discountType, 1, lumpSum, malingType,
            allowSale = true, orderMustGuide = false, wholeOrderDiscount = true))
        val settle = SettleViewModel().apply {
            initSettle(listOf(CartGoodsBean(goodsName = "苹果", retailPrice = 23.47, goodsNum = 1.0, barCode = "1").apply { totalPrice = 23.47 }))
        }.settleData.value!!
        return settle.amountReceived to settle.malingAmount
    }

    @Test
    fun amountDueFollowsCashDigits() {
        // With discountType 10 the amount is cut: malingType 10 gives 23.4 (remainder 0.07), 20
        // gives 23 and 30 gives 20.
        assertEquals(23.4 to 0.07, due(10, malingType = 10))
        assertEquals(23.0 to 0.47, due(10, malingType = 20))
        assertEquals(20.0 to 3.47, due(10, malingType = 30))
        // With discountType 20 and one decimal, lumpSum 10 rounds 23.47 up to 23.5, leaving a
        // negative remainder; lumpSum 20 cuts it to 23.4.
        assertEquals(23.5 to -0.03, due(20, lumpSum = 10, decimalNum = 1))
        assertEquals(23.4 to 0.07, due(20, lumpSum = 20, decimalNum = 1))
    }
}
