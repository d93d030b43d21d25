package com.fennotix.framework.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Money and download sizes are computed in decimal: exact subtraction, division rounded half up
 * to the given scale.
 */
public class ArithTest {

    @Test
    public void decimalResults() {
        assertEquals(0.2, Arith.subtract(0.3, 0.1), 0);
        assertEquals(0.33, Arith.div(1, 3, 2), 0);
        assertEquals(0.67, MathUtils.divide(2, 3, 2), 0);
        assertEquals(2.5, NumberUtils.divide(2621440, 1.048576E06, 2), 0);
        assertEquals(2.35, Arith.round(2.345, 2), 0);
    }
}
