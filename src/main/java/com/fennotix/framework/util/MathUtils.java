package com.fennotix.framework.util;

public class MathUtils {

    /**
     * Same as Arith.div(v1, v2, scale).
     */
    public static double divide(double v1, double v2, int scale) {
        return Arith.div(v1, v2, scale);
    }
}
