package com.fennotix.framework.util;

import java.math.BigDecimal;

/**
 * Decimal arithmetic on doubles through BigDecimal, so results such as 0.1 + 0.2 are exact.
 */
public class Arith {
    /**
     * Scale used by div(double, double).
     */
    private static final int DEF_DIV_SCALE = 10;

    public static double subtract(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * Divides and rounds half up to scale decimals. A negative scale throws
     * IllegalArgumentException.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Rounds half up to scale decimals, for example round(2.345, 2) gives 2.35.
     */
    public static double round(double v, int scale) {
        return div(v, 1, scale);
    }
}
