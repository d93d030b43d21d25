package com.pelveza.WeCB.util;

import com.fennotix.timepicker.LunarUtils;

/**
 * The lunar calendar for the birthday picker: the time picker's LunarUtils tables (leapMonth,
 * leapDays, monthDays of a lunar year), through one shared instance.
 */
public class Lunar extends LunarUtils {
    private static Lunar instance;

    public static synchronized Lunar getInstance() {
        if (instance == null) {
            instance = new Lunar();
        }
        return instance;
    }
}
