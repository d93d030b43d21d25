/*
 * Switches the main screen's tab whenever the radio group's checked button changes, passing the
 * checked button's view id to switchTab.
 */
package com.pelveza.WeCB.activity;

import android.widget.RadioGroup;

class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainFragmentActivity activity;

    MainTabCheckedListener(MainFragmentActivity mainFragmentActivity) {
        this.activity = mainFragmentActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        int id = radioGroup.getCheckedRadioButtonId();
        activity.switchTab(id);
    }
}
