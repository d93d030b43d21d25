/*
 * Drives WheelView with NumericWheelAdapter and records each newValue its changing listener gets.
 * The current item is pulled inside the adapter when the adapter shrinks, an out-of-range index is
 * ignored when the wheel is not cyclic, and it wraps when the wheel is cyclic.
 */
package com.fennotix.timepicker.wheelView;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The date dialogs swap the day wheel's adapter as the month changes; the day must stay a day of it.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void currentItemStaysWithinTheAdapter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        final List<Integer> changes = new ArrayList<>();
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.add(newValue);
            }
        });
        wheel.setAdapter(new NumericWheelAdapter(1, 31));
        // Index 30 is the last one of 1..31.
        wheel.setCurrentItem(30);
        // With 28 values the last index is 27, so the current item drops from 30 to 27 and the
        // listener reports 27.
        wheel.setAdapter(new NumericWheelAdapter(1, 28));
        assertEquals(27, wheel.getCurrentItem());
        // The wheel is not cyclic, so 40 is past the end: the item stays 27 and nothing is
        // reported.
        wheel.setCurrentItem(40);
        assertEquals(27, wheel.getCurrentItem());

        wheel.setCyclic(true);
        // Cyclic: 28 is one past the last index and wraps to 0, and -1 wraps to 27.
        wheel.setCurrentItem(28);
        assertEquals(0, wheel.getCurrentItem());
        wheel.setCurrentItem(-1);
        assertEquals(Arrays.asList(30, 27, 0, 27), changes);
    }
}
