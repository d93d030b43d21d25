/*
 * Builds the decimal wheel's text adapter only after the wheel has been laid out, because the
 * adapter needs the wheel's measured height. It stores the adapter in the activity and then
 * installs it on the wheel.
 */
package com.pelveza.WeCB.subactivity.health;

import android.view.ViewTreeObserver;

import com.galnelor.adapter.WheelTextAdapter;
import com.galnelor.wheel.WheelView;

class DecimalWheelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final WeightSelectActivity activity ;

    final WheelView wheelView ;

    DecimalWheelLayoutListener(WeightSelectActivity act,WheelView wheel){
        this.activity = act;
        this.wheelView = wheel;
    }

    @Override
    public void onGlobalLayout() {
        int height = wheelView.getMeasuredHeight();

        activity.decimalAdapter = new WheelTextAdapter(activity, height, activity.decimalValues, false);

        // Removing itself first means the adapter is built once; otherwise each later layout pass
        // would create a fresh decimalAdapter and set it on the wheel again.
        wheelView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        wheelView.setViewAdapter(activity.decimalAdapter);
    }
}
