/*
 * A theme screen whose switch row asks the SwitchThemeCallBack to pick a color, and which previews
 * the chosen color.
 */
package com.pelveza.WeCB.activity.vu;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.callback.SwitchThemeCallBack;

public class SwitchThemeVu extends BaseVuImpl<SwitchThemeCallBack> {

    View mLayoutSwitch;
    View mColorDisplay;
    Toolbar mToolbar;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        mLayoutSwitch = findViewById(R.id.layout_switch_theme);
        mColorDisplay = findViewById(R.id.display_color);
        mToolbar = ((Toolbar) findViewById(R.id.toolbar));
       mLayoutSwitch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_switch_theme:
                getCallBack().selectColor();
                break;
        }
    }

    /**
     * color is a packed ARGB int. The swatch and the toolbar get the same value, so the toolbar
     * previews the theme color straight away.
     */
    public void setDisplayColor(int color) {
        mColorDisplay.setBackgroundColor(color);
        mToolbar.setBackgroundColor(color);
    }
}
