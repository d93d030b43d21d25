package com.fennotix.framework.util;

/**
 * Text checks shared by the framework and the app.
 */
public class StringUtil {

    /**
     * True for null, for a text of length 0 and for the literal "null" that String.valueOf gives
     * for a null object.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0 || "null".equals(text.toString());
    }

    /**
     * The same check on an object's text, e.g. a view or image tag.
     */
    public static boolean isEmpty(Object value) {
        return value == null || isEmpty(value.toString());
    }

    /**
     * Null-safe trim: a null text gives "".
     */
    public static String trim(String text) {
        return text == null ? "" : text.trim();
    }
}
