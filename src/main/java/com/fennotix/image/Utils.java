/*
 * Declares only a private "jpg" extension constant and no methods.
 */
package com.fennotix.image;

public class Utils {
    private static final CharSequence DEFAULT_EXTENSION = "jpg";
}
