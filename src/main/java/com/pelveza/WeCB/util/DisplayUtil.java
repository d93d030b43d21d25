package com.pelveza.WeCB.util;

import android.content.Context;

/**
 * Older name of the dp to px conversion.
 */
public class DisplayUtil {

    public static int dipToPx(Context context, float dp) {
        return com.fennotix.ui.util.DisplayUtil.dip2px(context, dp);
    }
}
