/*
 * Holds a custom permission name as a constant for code to reference.
 */
package com.pelveza.WeCB;

public final class Manifest {

    public static final class permission {
        public static final String WeCB = "getui.permission.GetuiService.com.zakj.WeCB";
    }
}
