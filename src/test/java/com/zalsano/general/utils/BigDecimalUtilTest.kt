/*
 * Checks that BigDecimalUtil adds exactly, rounds products and quotients, gives 0 on division by
 * zero, and truncates.
 */
package com.zalsano.general.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The money arithmetic that cart lines and settlement totals rest on. */
class BigDecimalUtilTest {
    @Test
    fun sumsExactlyAndRoundsOnce() {
        // The delta of 0.0 requires exactly 0.3.
        assertEquals(0.3, BigDecimalUtil.add(0.1, 0.2), 0.0)
        assertEquals(0.3, BigDecimalUtil.sub(1.0, 0.4, 0.3), 0.0)
        // 1.234 times 3.0 is 3.702, which comes back as 3.7.
        assertEquals(3.7, BigDecimalUtil.mul(1.234, 3.0), 0.0)
    }

    @Test
    fun divisionByZeroGivesZeroAndTruncationDropsDigits() {
        assertEquals(0.0, BigDecimalUtil.div(5.0, 0.0), 0.0)
        assertEquals(3.33, BigDecimalUtil.div(10.0, 3.0), 0.0)
        // Truncates -1.239 to -1.23, not -1.24.
        assertEquals(-1.23, BigDecimalUtil.arrangement("-1.239"), 0.0)
    }
}
