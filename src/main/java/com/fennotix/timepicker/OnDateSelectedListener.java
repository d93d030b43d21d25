/*
 * Callback for a chosen date, given as a lunar flag, the year, a zero-based month and a one-based
 * day.
 */
package com.fennotix.timepicker;

/**
 * 日期选择监听事件
 */
public interface OnDateSelectedListener {
    void onDateSelected(boolean lunar, int year, int month, int day);
}
