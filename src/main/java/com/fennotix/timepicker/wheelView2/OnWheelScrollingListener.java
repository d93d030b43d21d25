package com.fennotix.timepicker.wheelView2;

/**
 * 滚轮滚动监听器
 */
public interface OnWheelScrollingListener {
    /**
     * 开始滚动回调
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动结束, the wheel rests on its current item
     */
    void onScrollingFinished(WheelView wheel);
}
