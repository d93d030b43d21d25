/*
 * Holds three compile-time int ids, inlined into every class reading them.
 */
package com.galnelor;

/** Resource ids. */

public final class IntegerIds {
    public static final int health_data=0x7f0b0005;
    public static final int months=0x7f0b000a;
    public static final int themes=0x7f0b0010;
}
