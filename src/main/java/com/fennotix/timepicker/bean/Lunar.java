/*
 * Base class that fixes at construction whether a calendar value is lunar.
 */
package com.fennotix.timepicker.bean;

/**
 * 农历基类
 */
public abstract class Lunar {
    private boolean isLunar;

    public Lunar(boolean isLunar) {
        this.isLunar = isLunar;
    }

    public boolean isLunar() {
        return isLunar;
    }
}
