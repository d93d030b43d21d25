package com.pelveza.WeCB.util;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

/**
 * Older name of ToolbarUtils: puts the centred title view on a toolbar.
 */
public class ToolBarUtil {

    public static TextView addToolbarTitle(Toolbar toolbar, int titleRes) {
        return ToolbarUtils.setToolbarTitle(toolbar, titleRes);
    }

    public static TextView addToolbarTitle(Toolbar toolbar, String title) {
        return ToolbarUtils.setToolbarTitle(toolbar, title);
    }
}
