/*
 * One month for a wheel picker, holding a zero-based month number, its lunar label, a leap flag
 * and a day count that callers set.
 */
package com.fennotix.timepicker.bean;

import com.fennotix.timepicker.wheelView.WheelItem;

/**
 * 农历月历
 */
public class LunarMonth extends Lunar implements WheelItem {
    private int month;
    private String mLunarMonth;
    private boolean isLeapMonth;        //是否是闰月
    private int mDaysOfMonth;       //存储该月有多少天

    public LunarMonth(int month, boolean isLunar) {
        super(isLunar);
        this.month = month;
    }

    public String getLunarMonth() {
        return mLunarMonth;
    }

    public void setLunarMonth(String mLunarMonth) {
        this.mLunarMonth = mLunarMonth;
    }

    public int getMonth() {
        return month;
    }

    /**
     * Returns this so calls can be chained.
     */
    public LunarMonth setMonth(int month) {
        this.month = month;
        return this;
    }

    public boolean isLeapMonth() {
        return isLeapMonth;
    }

    public void setIsLeapMonth(boolean isLeapMonth) {
        this.isLeapMonth = isLeapMonth;
    }

    public int getDaysOfMonth() {
        return mDaysOfMonth;
    }

    public void setDaysOfMonth(int mDaysOfLunnarMonth) {
        this.mDaysOfMonth = mDaysOfLunnarMonth;
    }

    @Override
    public String toWheelItem() {
        // Lunar mode shows the lunar label, which stays null until setLunarMonth is called;
        // otherwise one is added to the zero-based month, so month 0 shows "1".
        return isLunar() ? mLunarMonth : String.valueOf(month + 1);
    }

    @Override
    public String toString() {
        // Gives the lunar label in either mode.
        return mLunarMonth;
    }
}
