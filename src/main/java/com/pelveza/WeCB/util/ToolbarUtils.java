package com.pelveza.WeCB.util;

import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;

public class ToolbarUtils {
    public static TextView setToolbarTitle(Toolbar toolbar, int titleRes) {
        String title = toolbar.getContext().getString(titleRes);
        return setToolbarTitle(toolbar, title);
    }

    public static TextView setToolbarTitle(Toolbar toolbar, String title) {
        // Reuses an existing tv_title view so repeated calls do not stack titles. An inflated view
        // is found later only if its layout carries that id.
        TextView titleView = (TextView) toolbar.findViewById(R.id.tv_title);
        if (titleView == null) {
            titleView = (TextView) View.inflate(toolbar.getContext(), R.layout.layout_title_view, null);
            titleView.setSingleLine(true);
            // Centered and sized to its text.
            toolbar.addView(titleView, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        titleView.setText(title);
        return titleView;
    }
}
