/*
 * Puts a WheelView of 120 text rows, "30" through "149", into a 300 by 300 activity. An animated
 * setCurrentItem and a finger drag must each stop on a whole row, and onScrollingFinished must
 * report each stop once. After each move the main looper is advanced by a second so the scrolling
 * finishes.
 */
package com.galnelor.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.galnelor.adapter.WheelTextAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The weight wheels: an animated move and a drag both end on a whole row, told by the scroll
 * listener, which is where the weight screen reads the value.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void movesEndOnARow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final WheelView wheel = new WheelView(activity);
        // A fixed 300px square lays the wheel out at a known size, which the drag's pixel
        // distances depend on.
        activity.setContentView(wheel, new ViewGroup.LayoutParams(300, 300));
        List<String> values = new ArrayList<>();
        for (int i = 30; i < 150; i++) {
            values.add(String.valueOf(i));
        }
        wheel.setViewAdapter(new WheelTextAdapter(activity, 300, values, false));
        final List<Integer> finished = new ArrayList<>();
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                finished.add(w.getCurrentItem());
            }
        });
        // This first idle runs the layout before anything moves.
        shadowOf(Looper.getMainLooper()).idle();

        // Animated move to index 20, the row "50".
        wheel.setCurrentItem(20, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(20, wheel.getCurrentItem());

        // rows are 100px: dragging up 230px passes two rows and settles back on the second
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 260, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 150, 145, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 150, 30, 0));
        // The repeated move at y 30, 400 ms later, holds the finger still before it lifts.
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, 150, 30, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 150, 30, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // 20 plus the two rows passed gives 22, the row "52"; the listener saw one stop for each
        // move.
        assertEquals(22, wheel.getCurrentItem());
        assertEquals(Arrays.asList(20, 22), finished);
    }
}
