package com.fennotix.framework.util;

public class SizeUtils {

    /**
     * Ratio of target to source, for example getRatio(300, 600) gives 0.5. A source of 0 gives 1.
     */
    public static double getRatio(int target, int source) {
        return source == 0 ? 1 : (double) target / source;
    }
}
