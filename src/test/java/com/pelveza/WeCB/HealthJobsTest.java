package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.subactivity.health.LineShowActivity;

import org.achartengine.GraphicalView;
import org.achartengine.model.ChartBubble;
import org.achartengine.model.SeriesSelection;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * The member's weight and girth jobs: curves, a day's weight (with photo) or girth, the calendar,
 * on the stand-in. The first commit starts the curve screen from nowhere: the tests start it by
 * its Intent after the member's login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthJobsTest {
    static final String MEMBER = "13912340003";

    @Rule public final TestServer server = new TestServer();
    @Rule public final AppRun run = new AppRun();

    /** Local midnight of the day that many days back. */
    static long day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c.getTimeInMillis();
    }

    /** The member logs in; the curve screen opens by the Intent it reads (1 weight, else girth) and loads. */
    LineShowActivity curve(int type) throws Exception {
        LoginJobsTest.saveLogin(MEMBER, "member1234");
        MainFragmentActivity main = run.launch();
        LoginJobsTest.showsName(main, "李雅婷");
        Intent intent = new Intent(main, LineShowActivity.class).putExtra("extra_type", type);
        LineShowActivity curve = run.track(Robolectric.buildActivity(LineShowActivity.class, intent)).setup().get();
        waitFor(calls("listWeight.do", 1));
        waitFor(calls("listDimension.do", 1));
        AppRun.settle();
        return curve;
    }

    Callable<Boolean> calls(final String action, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/mobileHealth/" + action) >= n;
            }
        };
    }

    static GraphicalView chart(Activity curve) {
        return (GraphicalView) ((ViewGroup) curve.findViewById(R.id.char_layout)).getChildAt(0);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Draws the chart as the screen does (the bubble's place is known once drawn). */
    static Bitmap draw(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /** Taps the chart's point of that day as a finger does; returns where, or null when no point of that day shows. */
    static float[] tapPoint(GraphicalView chart, long day) {
        for (int x = 0; x < chart.getWidth(); x += 2) {
            for (int y = 0; y < chart.getHeight(); y += 3) {
                touch(chart, MotionEvent.ACTION_DOWN, x, y);
                SeriesSelection point = chart.getCurrentSeriesAndPoint();
                if (point != null && (long) point.getXValue() == day) {
                    touch(chart, MotionEvent.ACTION_UP, x, y);
                    AppRun.idle();
                    return new float[]{x, y};
                }
            }
        }
        return null;
    }

    /** The bubble the chart shows over that day's point after a tap on it: "title text", or null. */
    static String bubble(Activity curve, long day) {
        GraphicalView chart = chart(curve);
        chart.setBubble(null);
        if (tapPoint(chart, day) == null) return null;
        ChartBubble bubble = chart.getBubble();
        return bubble == null ? null : bubble.title + " " + bubble.text;
    }

    static String title(long day) {
        return new java.text.SimpleDateFormat("M月dd日").format(day);
    }

    static void picture(View view, String name) throws Exception {
        File png = new File("target", name + ".png");
        png.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(png);
        draw(view).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    @Test
    public void weightCurveByDayWeekAndMonth() throws Exception {
        LineShowActivity curve = curve(1);
        assertEquals(title(day(2)) + " 57.8kg", bubble(curve, day(2)));
        assertEquals(title(day(6)) + " 58.5kg", bubble(curve, day(6)));
        // the day view spans the last week: an entry of 8 days ago lies outside it
        assertNull(bubble(curve, day(8)));
        picture(curve.getWindow().getDecorView(), "health-curve");
        MemberJobsTest.tap(curve, "月");
        assertEquals(title(day(8)) + " 58.8kg", bubble(curve, day(8)));
        MemberJobsTest.tap(curve, "年");
        assertEquals(title(day(20)) + " 60.4kg", bubble(curve, day(20)));
    }
}
