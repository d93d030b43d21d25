package com.pelveza.WeCB.util;

import android.widget.TextView;

/**
 * The app's text checks; isEmpty and trim come from the framework's StringUtil.
 */
public class StringUtil extends com.fennotix.framework.util.StringUtil {

    /** True for null, empty or blank text, or the text "null". */
    public static boolean stringIsNull(String text) {
        return text == null || text.trim().length() == 0 || "null".equals(text.trim());
    }

    public static boolean stringIsNull(TextView text) {
        return stringIsNull(text.getText().toString());
    }
}
