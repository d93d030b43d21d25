/*
 * Recolours the main screen's five tab radio buttons when a skin loads. It looks up the skin's
 * primaryColor resource and, if one is found, passes each button's icon, display_color and the
 * skin colour to DrawableUtils.setRadioButtonStyle.
 */
package com.pelveza.WeCB.activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinLoadListener;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.DrawableUtils;

class ThemeChangeListener implements SkinLoadListener {
    final MainFragmentActivity activity;

    ThemeChangeListener(MainFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkinLoaded(SkinManager manager) {
        // A null manager is ignored, and the tabs keep their current look.
        if (manager != null) {
            int primaryColor = manager.getResourceId("primaryColor", "color");
            // An id of 0 is treated as not found, and the tabs are left as they are.
            if (primaryColor != 0) {
                int color = manager.getSkinColor(primaryColor);
                //首页
                DrawableUtils.setRadioButtonStyle(activity, R.drawable.icon_dianmei_normal,
                        activity.homeRadioButton, activity.getResources().getColor(R.color.display_color), color);
                //报表
                DrawableUtils.setRadioButtonStyle(activity, R.drawable.icon_report_normal,
                        activity.reportRadioButton, activity.getResources().getColor(R.color.display_color), color);
                //优选
                DrawableUtils.setRadioButtonStyle(activity, R.drawable.icon_mart_normal,
                        activity.istoreRadioButton, activity.getResources().getColor(R.color.display_color), color);
                //管理
                DrawableUtils.setRadioButtonStyle(activity, R.drawable.icon_manage_normal,
                        activity.manageRadioButton, activity.getResources().getColor(R.color.display_color), color);
                //我的
                DrawableUtils.setRadioButtonStyle(activity, R.drawable.icon_me_normal,
                        activity.myselfRadioButton, activity.getResources().getColor(R.color.display_color), color);
            }
        }
    }
}
