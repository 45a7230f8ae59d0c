/*
 * Does decimal arithmetic on Double values by turning each one into a BigDecimal through its
 * string form, then rounding the result to a scale before returning a Double. Addition and
 * subtraction round to 3 places by default, multiplication and division to 2, all HALF_UP, while
 * arrangement truncates a numeric string.
 */
package com.zalsano.general.utils

import java.math.BigDecimal
import java.math.RoundingMode

object BigDecimalUtil {

    private const val DECIMAL_POINT_NUMBER = 2


    fun add(d1: Double, vararg d2: Double, scale: Int = 3): Double {
        // Going through toString keeps the short decimal form, so 0.1 becomes exactly 0.1 rather
        // than its binary expansion.
        var v1 = BigDecimal(d1.toString())
        d2.forEach { v1 = v1.add(BigDecimal(it.toString())) }
        // Example: add(0.1, 0.2) gives 0.3, whereas plain 0.1 + 0.2 gives 0.30000000000000004.
        return v1.setScale(scale, RoundingMode.HALF_UP).toDouble()
    }

    fun sub(d1: Double, vararg d2: Double, scale: Int = 3): Double {
        var v1 = BigDecimal(d1.toString())
        d2.forEach { v1 = v1.subtract(BigDecimal(it.toString())) }
        return v1.setScale(scale, RoundingMode.HALF_UP).toDouble()
    }

    fun mul(d1: Double, vararg d2: Double, scale: Int = DECIMAL_POINT_NUMBER): Double {
        var v1 = BigDecimal(d1.toString())
        d2.forEach { v1 = v1.multiply(BigDecimal(it.toString())) }
        // Example: mul(1.005, 3.0) gives 3.015, which rounds HALF_UP at scale 2 to 3.02.
        return v1.setScale(scale, RoundingMode.HALF_UP).setScale(scale, RoundingMode.HALF_UP).toDouble()
    }


    // Some callers hand the operands over as one DoubleArray.
    @JvmName("addArray") fun add(d1: Double, d2: DoubleArray, scale: Int = 3) = add(d1, *d2, scale = scale)
    /**
     * A vararg Double parameter also compiles to double[], so the JvmName keeps this from clashing
     * on the JVM with the vararg sub.
     */
    @JvmName("subArray") fun sub(d1: Double, d2: DoubleArray, scale: Int = 3) = sub(d1, *d2, scale = scale)
    @JvmName("mulArray") fun mul(d1: Double, d2: DoubleArray, scale: Int = DECIMAL_POINT_NUMBER) = mul(d1, *d2, scale = scale)

    /**
     * 除法，除数不大于 0 时返回 0
     */
    fun div(d1: Double, d2: Double, decimalPoint: Int = DECIMAL_POINT_NUMBER): Double {
        if (d2 <= 0)
            return 0.0
        // Passing a scale lets a non-terminating quotient round instead of throwing; div(1.0, 3.0)
        // gives 0.33.
        return BigDecimal(d1.toString()).divide(BigDecimal(d2.toString()),  decimalPoint, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 截断到指定小数位
     */
    fun arrangement(d1: String, digits: Int = DECIMAL_POINT_NUMBER): Double {
        // ROUND_DOWN cuts toward zero, so "-1.239" gives -1.23; a non-numeric string makes the
        // BigDecimal constructor throw.
        return BigDecimal(d1).setScale(digits, BigDecimal.ROUND_DOWN).toDouble()
    }

}
