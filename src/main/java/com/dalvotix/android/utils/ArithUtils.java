/*
 * Static arithmetic helpers that pass doubles through BigDecimal and convert the result back to
 * double. add, sub and mul build each operand from its exact binary value, while div builds it
 * from its shortest decimal text and rounds half-up to scale places.
 */
package com.dalvotix.android.utils;

import java.math.BigDecimal;

/**
 * 提供精确计算的四则运算
 */
public class ArithUtils {

    /**
     * 加法
     */
    public static double add(double v1, double v2) {
        // new BigDecimal(double) keeps the full binary expansion, so 0.1 enters as
        // 0.1000000000000000055…; the exact sum is then rounded back to the nearest double.
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 减法
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 除法
     *
     * @param scale 四舍五入，scale为保留几位小数
     * @throws IllegalAccessException scale小于0时
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {

        // A negative scale is rejected before any division; a zero divisor makes BigDecimal.divide
        // throw ArithmeticException.
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        // The decimal forms are divided, so rounding at scale sees 0.125, not its binary value.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);

        // Example: div(2, 3, 2) gives 0.666… and rounds half-up to 0.67.
        return b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
