/*
 * Does Double arithmetic through BigDecimal and converts the result back to Double. Addition and
 * subtraction round half-even to two places, while multiplication and division truncate toward
 * zero to a scale the caller passes.
 */
package com.xy.wbbase.util

import java.math.BigDecimal

object UtilsBigDecimal {
    /**
     * 默认保留两位小数
     */
    private const val DECIMAL_POINT_NUMBER = 2

    /**
     * 加法运算
     *
     * @param number1
     * @param number2 (保留两位小数)
     */
    @JvmStatic
     fun add(number1: Double, number2: Double): Double {
        // BigDecimal(Double) takes the exact binary value, unlike valueOf in mul and div, so 0.1
        // enters slightly above 0.1 before rounding.
        return BigDecimal(number1)
            .add(BigDecimal(number2))
            .setScale(DECIMAL_POINT_NUMBER, BigDecimal.ROUND_HALF_EVEN)
            .toDouble()
    }

    /**
     * 减法运算
     *
     * @param number1
     * @param number2 (保留两位小数)
     */
    @JvmStatic
     fun sub(number1: Double, number2: Double): Double {
        return BigDecimal(number1)
            .subtract(BigDecimal(number2))
            .setScale(DECIMAL_POINT_NUMBER, BigDecimal.ROUND_HALF_EVEN).toDouble()
    }

    /**
     * 乘法运算
     *
     * @param number1
     * @param number2
     * @param decimalPoint (保留N位小数)
     */
    @JvmStatic
     fun mul(number1: Double, number2: Double, decimalPoint: Int): Double {
        // ROUND_DOWN truncates: 1.25 * 1.1 = 1.375 at scale 2 gives 1.37.
        return BigDecimal.valueOf(number1)
            .multiply(BigDecimal.valueOf(number2))
            .setScale(decimalPoint, BigDecimal.ROUND_DOWN)
            .toDouble()
    }

    /**
     * div除法运算
     *
     * @param number1
     * @param number2
     * @param decimalPoint (保留N位小数)
     */
    @JvmStatic
     fun div(number1: Double, number2: Double, decimalPoint: Int): Double {
        // Throws ArithmeticException when number2 is 0; 10 / 3 at scale 2 gives 3.33.
        return BigDecimal.valueOf(number1)
            .divide(BigDecimal.valueOf(number2), decimalPoint, BigDecimal.ROUND_DOWN)
            .setScale(decimalPoint, BigDecimal.ROUND_DOWN)
            .toDouble()
    }
}
