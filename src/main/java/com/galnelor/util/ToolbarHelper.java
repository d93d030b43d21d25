package com.galnelor.util;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.galnelor.Layouts;

public class ToolbarHelper {

    public static  TextView addTitleView(Toolbar toolbar,String title) {
        TextView titleTv = (TextView) View.inflate(toolbar.getContext(), Layouts.layout_title_view,null);
        titleTv.setText(title);
        titleTv.setSingleLine(true);
        // -2 is WRAP_CONTENT for width and height, and 17 is Gravity.CENTER, which centres the
        // title in the toolbar.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(-2,-2,17);
        toolbar.addView(titleTv,params);
        return  titleTv;
    }

}
