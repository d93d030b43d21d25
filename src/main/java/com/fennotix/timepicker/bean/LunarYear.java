/*
 * A lunar year as a wheel entry that also carries the leap-month data of that year; LunarUtils
 * fills every field.
 */
package com.fennotix.timepicker.bean;

import com.fennotix.timepicker.wheelView.WheelItem;

/**
 * 农历年
 */
public class LunarYear extends Lunar implements WheelItem {
    private int year;
    private String mLunarYear;
    /**
     * LunarUtils sets this and mDayOfLeapMonth from leapMonth and leapDays, which are both 0 for a
     * year without a leap month.
     */
    private int mLeapMonth;         //闰几月, 0 为无闰月
    private int mDayOfLeapMonth;    //闰月天数

    public LunarYear(int year, boolean isLunar) {
        super(isLunar);
        this.year = year;
    }

    public int getYear() {
        return year;
    }

    public void setLunarYear(String mLunarYear) {
        this.mLunarYear = mLunarYear;
    }

    public int getLeapMonth() {
        return mLeapMonth;
    }

    public void setLeapMonth(int mLeapMonth) {
        this.mLeapMonth = mLeapMonth;
    }

    public int getDayOfLeapMonth() {
        return mDayOfLeapMonth;
    }

    public void setDayOfLeapMonth(int mDayOfLeapMonth) {
        this.mDayOfLeapMonth = mDayOfLeapMonth;
    }

    @Override
    public String toWheelItem() {
        // The stem-branch text is null until setLunarYear is called.
        return isLunar() ? mLunarYear : String.valueOf(year);
    }
}
