/*
 * A lunar day as one wheel entry, showing its Chinese name in lunar mode and its number otherwise.
 */
package com.fennotix.timepicker.bean;

import com.fennotix.timepicker.wheelView.WheelItem;

/**
 * 农历日
 */
public class LunarDay extends Lunar implements WheelItem {
    private int day;
    private String mLunarDay;

    /**
     * Day is zero-based: toWheelItem shows day + 1.
     */
    public LunarDay(int day, boolean isLunar) {
        super(isLunar);
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    public void setLunarDay(String mLunarDay) {
        this.mLunarDay = mLunarDay;
    }

    @Override
    public String toWheelItem() {
        // The Chinese name stays null until setLunarDay is called, so a lunar item shows null text
        // before then.
        return isLunar() ? mLunarDay : String.valueOf(day + 1);
    }
}
