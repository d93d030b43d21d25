/*
 * Checks LunarUtils against known dates: the change of lunar year at spring festival, the leap
 * month of 2017, and month lengths that add up to one lunar year. Each test converts a Gregorian
 * day with the lunar helper and reads the year, the zero-based month and day indices, and the
 * Chinese labels that the wheels show.
 */
package com.fennotix.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennotix.timepicker.bean.LunarDate;

import org.junit.Test;

import java.util.Calendar;

/**
 * Gregorian days to lunar dates by the lunar-info table; the pickers' wheels rest on these.
 */
public class LunarUtilsTest {

    /**
     * Takes a one-based month and passes month - 1 because Calendar months are zero-based; clear()
     * removes the time of day.
     */
    private static LunarDate lunar(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day);
        return new LunarUtils(cal).getLunarDate();
    }

    @Test
    public void springFestivalStartsTheLunarYear() {
        LunarDate date = lunar(2016, 2, 8);
        assertEquals(2016, date.getYear().getYear());
        // Month and day indices are zero-based, so 0 and 0 mean the first day of the first month.
        assertEquals(0, date.getMonth().getMonth());
        assertEquals("正月", date.getMonth().getLunarMonth());
        assertEquals(0, date.getDay().getDay());
        assertEquals("初一", date.getDay().toWheelItem());
        assertEquals("2016丙申", date.getYear().toWheelItem());

        // The day before spring festival still belongs to the previous lunar year, in its twelfth
        // month.
        LunarDate eve = lunar(2016, 2, 7);
        assertEquals(2015, eve.getYear().getYear());
        assertEquals("腊月", eve.getMonth().getLunarMonth());
        assertEquals("廿九", eve.getDay().toWheelItem());
        // getChinaDayString takes a one-based day number, unlike the zero-based getDay(): 30 gives
        // 三十.
        assertEquals("三十", LunarUtils.getChinaDayString(30));
        assertEquals("十五", LunarUtils.getChinaDayString(15));
    }

    @Test
    public void leapMonthFollowsItsMonth() {
        // leapMonth gives the one-based month that the leap month follows, here the sixth, and 0
        // for a year without one; leapDays gives that month's length.
        assertEquals(6, LunarUtils.leapMonth(2017));
        assertEquals(30, LunarUtils.leapDays(2017));
        assertEquals(0, LunarUtils.leapMonth(2016));

        LunarDate june = lunar(2017, 7, 22);
        // The regular sixth month has index 5, and 2017-07-22 is its index 28, its 29th day.
        assertEquals(5, june.getMonth().getMonth());
        assertFalse(june.getMonth().isLeapMonth());
        assertEquals(28, june.getDay().getDay());

        // The next day starts the leap month, which keeps index 5 and sets isLeapMonth instead of
        // taking an index of its own.
        LunarDate leap = lunar(2017, 7, 23);
        assertEquals(5, leap.getMonth().getMonth());
        assertTrue(leap.getMonth().isLeapMonth());
        assertEquals("闰六月", leap.getMonth().getLunarMonth());
        assertEquals(0, leap.getDay().getDay());

        // Once the 30-day leap month ends, the seventh month takes index 6.
        LunarDate july = lunar(2017, 8, 22);
        assertEquals(6, july.getMonth().getMonth());
        assertFalse(july.getMonth().isLeapMonth());
        assertEquals(0, july.getDay().getDay());
    }

    @Test
    public void monthLengthsSpanTheYear() {
        assertEquals(30, LunarUtils.monthDays(2016, 1));
        assertEquals(29, LunarUtils.monthDays(2015, 12));
        // 2016-02-08 to 2017-01-28, the next spring festival
        int days = LunarUtils.leapDays(2016);
        for (int month = 1; month <= 12; month++) {
            days += LunarUtils.monthDays(2016, month);
        }
        assertEquals(355, days);
        // 2017-01-28 is the next spring festival, so the day before it still falls in lunar 2016.
        assertEquals(2017, lunar(2017, 1, 28).getYear().getYear());
        assertEquals(2016, lunar(2017, 1, 27).getYear().getYear());
    }
}
