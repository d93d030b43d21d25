/*
 * Opens DatePickerPopWindow on 2015-03-05 in a blank activity, then checks its Gregorian radio
 * button, and compares the two reports its listener received. The first report is lunar and the
 * second is Gregorian. Months in both are zero-based: lunar first month is 0 and March is 2, while
 * days are the day numbers 15 and 5.
 */
package com.fennotix.timepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The member birthday popup reports the picked day as lunar or Gregorian date.
 */
@RunWith(RobolectricTestRunner.class)
public class DatePickerPopWindowTest {

    @Test
    public void reportsTheDayInEitherCalendar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar cal = Calendar.getInstance();
        // clear() drops the current time fields so that only the date set next is left.
        cal.clear();
        cal.set(2015, Calendar.MARCH, 5);
        final List<String> picks = new ArrayList<>();
        DatePickerPopWindow popup = new DatePickerPopWindow(activity, cal, true, new DatePickListener() {
            @Override
            public void onDatePick(boolean isLunar, int year, int month, int day) {
                picks.add(isLunar + " " + year + "-" + month + "-" + day);
            }
        });
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Idling the main looper runs the work the popup posted while showing, before the calendar
        // is switched.
        shadowOf(Looper.getMainLooper()).idle();

        ((RadioButton) popup.getContentView().findViewById(R.id.rb_gregorian)).setChecked(true);
        // The switch to Gregorian produces the second report.
        shadowOf(Looper.getMainLooper()).idle();

        // 2015-03-05 is lunar 正月十五
        assertEquals(Arrays.asList("true 2015-0-15", "false 2015-2-5"), picks);
    }
}
