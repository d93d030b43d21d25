/*
 * Maps a numeric error code, given as a string, to a localized message from string resources.
 */
package com.pelveza.WeCB.util;

import android.content.Context;

import com.pelveza.WeCB.R;

public class ErrorCodeHandler {

    public static final String codeParser(Context c, String code) {
        // Only 0, 2 to 5, 79 and 154 to 159 have messages; any other number, such as 1 or 160,
        // keeps this default.
        String errorInfo = "未知error";

        // parseInt throws NumberFormatException for a null or non-numeric code, so callers must
        // pass digits only.
        switch (Integer.parseInt(code)) {

            case 0:
                errorInfo = c.getString(R.string.code_0);
                break;
            case 2:
                errorInfo = c.getString(R.string.code_2);
                break;

            case 3:
                errorInfo = c.getString(R.string.code_3);
                break;
            case 4:
                errorInfo = c.getString(R.string.code_4);
                break;

            case 5:
                errorInfo = c.getString(R.string.code_5);
                break;

            case 79:
                errorInfo = c.getString(R.string.code_79);
                break;

            case 154:
                errorInfo = c.getString(R.string.code_154);
                break;

            case 155:
                errorInfo = c.getString(R.string.code_155);
                break;

            case 156:
                errorInfo = c.getString(R.string.code_156);
                break;

            case 157:
                errorInfo = c.getString(R.string.code_157);
                break;

            case 158:
                errorInfo = c.getString(R.string.code_158);
                break;

            case 159:
                errorInfo = c.getString(R.string.code_159);
                break;

        }

        return errorInfo;
    }

}
