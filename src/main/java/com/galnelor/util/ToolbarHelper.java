/*
 * Inflates layout_title_view, whose root must be a TextView, and puts the given title in it on a
 * single line. It then adds the view to the toolbar and returns it so the caller can change the
 * title later.
 */
package com.galnelor.util;

import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galnelor.Layouts;

public class ToolbarHelper {

    public static  TextView addTitleView(Toolbar toolbar,String title) {
        TextView titleTv = (TextView) View.inflate(toolbar.getContext(), Layouts.layout_title_view,null);
        titleTv.setText(title);
        titleTv.setSingleLine(true);
        // Centres the title in the toolbar.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,Toolbar.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
        toolbar.addView(titleTv,params);
        return  titleTv;
    }

}
