/*
 * Bundles a Gregorian Calendar with lunar year, month and day objects into one date value; the
 * setters replace each part independently, so nothing keeps the parts consistent with each other.
 */
package com.fennotix.timepicker.bean;

import java.util.Calendar;

/**
 * 农历历法
 */
public class LunarDate {
    /**
     * Set only by the four-argument constructor; no method here reads it.
     */
    private Calendar cal;   //公历
    private LunarYear mYear;
    private LunarMonth mMonth;
    private LunarDay mDay;

    public LunarDate() {
    }

    public LunarDate(Calendar cal, LunarYear year, LunarMonth month, LunarDay day) {
        this.cal = cal;
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    public LunarYear getYear() {
        return mYear;
    }

    public void setYear(LunarYear mYear) {
        this.mYear = mYear;
    }

    public LunarMonth getMonth() {
        return mMonth;
    }

    public void setMonth(LunarMonth mMonth) {
        this.mMonth = mMonth;
    }

    public LunarDay getDay() {
        return mDay;
    }

    public void setDay(LunarDay mDay) {
        this.mDay = mDay;
    }
}
