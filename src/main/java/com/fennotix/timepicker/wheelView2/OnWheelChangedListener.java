/*
 * Single-method callback that receives the wheel together with its previous and new values.
 */
package com.fennotix.timepicker.wheelView2;

/**
 * 滚轮当前条目改变监听器
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
