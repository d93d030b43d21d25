/*
 * Drives the member's weight and girth screens under Robolectric with native graphics, against a
 * test server whose seeded records the assertions name by days before today. curve() logs in,
 * opens the curve screen and waits for both list calls. The chart helpers then find a day's point
 * by sweeping touches across the chart and read the bubble it pops. tapPoint stores the last tap
 * in a shared field, and tapBubble starts from it to open that day's entry. Entry screens are
 * reached with run.follow after a menu click or tap, and saves and deletes are checked on the
 * server's stored records. Week and month views take no taps, so drawsPoint checks them by
 * sampling pixels of the drawn line.
 */
package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.support.v7.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.fennotix.ui.image_selector.ui.MultiImageSelectorActivity;
import com.galnelor.bean.DayInfo;
import com.galnelor.wheel.WheelView;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.subactivity.health.GirthSelectActivity;
import com.pelveza.WeCB.subactivity.health.LineShowActivity;
import com.pelveza.WeCB.subactivity.health.MultiDataActivity;
import com.pelveza.WeCB.subactivity.health.WeightSelectActivity;

import org.achartengine.GraphicalView;
import org.achartengine.model.ChartBubble;
import org.achartengine.model.SeriesSelection;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The member's weight and girth jobs: curves, a day's weight (with photo) or girth, the calendar,
 * on the stand-in. The first commit starts the curve screen from nowhere: the tests start it by
 * its Intent after the member's login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthJobsTest {
    /**
     * The member's login phone; the server stores this member's records under user id 10003.
     */
    static final String MEMBER = "13912340003";

    @Rule public final TestServer server = new TestServer();
    @Rule public final AppRun run = new AppRun();

    /** Local midnight of the day that many days back. */
    static long day(int daysAgo) {
        // The time fields are cleared first and then whole calendar days are subtracted, so the
        // result stays at midnight across month ends. E.g. 0 gives today's midnight and -5 gives
        // midnight five days ahead. Records are matched on this exact value.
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
        // extra_type selects what the screen draws and edits: 1 for weights, 2 for girth in these
        // tests.
        Intent intent = new Intent(main, LineShowActivity.class).putExtra("extra_type", type);
        LineShowActivity curve = run.track(Robolectric.buildActivity(LineShowActivity.class, intent)).setup().get();
        // Both list calls are awaited whatever the type. settle then lets the chart lay out and
        // draw, so it has the size the sweeps and drawings need.
        waitFor(called("listWeight.do"));
        waitFor(called("listDimension.do"));
        AppRun.settle();
        return curve;
    }

    Callable<Boolean> called(final String action) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // True once the health endpoint with this action has been called at least once.
                return server.get().calls("/client/mobileHealth/" + action) > 0;
            }
        };
    }

    static GraphicalView chart(Activity curve) {
        // The chart view is taken as the first child of the chart container.
        return (GraphicalView) ((ViewGroup) curve.findViewById(R.id.char_layout)).getChildAt(0);
    }

    static void touch(View view, int action, float x, float y) {
        // The same uptime serves as both down time and event time; the event is recycled after
        // dispatch because obtain takes it from a pool.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Draws the chart as the screen does (the bubble's place is known once drawn). */
    static Bitmap draw(View view) {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /** Where the chart was tapped last. */
    float[] tapped;

    /** Taps the chart's point of that day as a finger does; returns where, or null when no point of that day shows. */
    float[] tapPoint(GraphicalView chart, long day) {
        // Presses the chart on a 2 by 3 px grid and asks after each press which point it selected.
        // Only at the first spot whose point lies on the day is the press released, completing the
        // tap there.
        for (int x = 0; x < chart.getWidth(); x += 2) {
            for (int y = 0; y < chart.getHeight(); y += 3) {
                touch(chart, MotionEvent.ACTION_DOWN, x, y);
                SeriesSelection point = chart.getCurrentSeriesAndPoint();
                // Chart x values hold the day's time in milliseconds, so the cast compares
                // directly with a midnight from day().
                if (point != null && (long) point.getXValue() == day) {
                    touch(chart, MotionEvent.ACTION_UP, x, y);
                    AppRun.idle();
                    return tapped = new float[]{x, y};
                }
            }
        }
        return null;
    }

    /** The bubble the chart shows over that day's point after a tap on it: "title text", or null. */
    String bubble(Activity curve, long day) {
        GraphicalView chart = chart(curve);
        // Clearing the bubble first keeps one left from an earlier tap from being read when this
        // day has no point.
        chart.setBubble(null);
        if (tapPoint(chart, day) == null) return null;
        ChartBubble bubble = chart.getBubble();
        // Title and text joined by a space, e.g. a date title and "57.8kg" give the strings the
        // tests expect.
        return bubble == null ? null : bubble.title + " " + bubble.text;
    }

    /** Taps the bubble shown over the point tapped last, which opens that day's entry. */
    void tapBubble(Activity curve) {
        // Depends on tapped from an earlier successful tapPoint. The chart is drawn once so the
        // bubble has a place, then presses go upward from the tapped point in 2 px steps until the
        // chart reports a press on its pointer. The test fails if the top is reached.
        GraphicalView chart = chart(curve);
        draw(chart);
        for (float y = tapped[1]; y >= 0; y -= 2) {
            touch(chart, MotionEvent.ACTION_DOWN, tapped[0], y);
            if (chart.IsPointerAction()) {
                touch(chart, MotionEvent.ACTION_UP, tapped[0], y);
                AppRun.idle();
                return;
            }
        }
        fail("no bubble");
    }

    /** The member's stored record of that day in a stand-in list, or null. */
    JSONObject record(String list, long day) {
        // Matches on user id and exact recordDate, so a record counts only if it was stored at
        // that day's local midnight.
        for (Object o : server.get().records(list)) {
            JSONObject r = (JSONObject) o;
            if ("10003".equals(r.getString("userId")) && r.getLongValue("recordDate") == day) return r;
        }
        return null;
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    static Callable<Boolean> shown(final Activity screen, final int id) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return screen.findViewById(id).isShown();
            }
        };
    }

    /** Rolls a wheel to an item as a finger does: it rolls there and stops. */
    static void roll(WheelView wheel, int item) throws Exception {
        // The scroll is animated; waiting for the item and then settling lets the wheel stop and
        // its listeners update the screen.
        wheel.setCurrentItem(item, true);
        waitFor(rolledTo(wheel, item));
        AppRun.settle();
    }

    static Callable<Boolean> rolledTo(final WheelView wheel, final int item) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return wheel.getCurrentItem() == item;
            }
        };
    }

    /**
     * Whether the chart, drawn as the screen draws it, shows its line through (day, value): the
     * builder's plot leaves margins of 20, 70, 30, 20 px, spans daysBack to daysAhead around today
     * and 0 to 100 on y.
     */
    static boolean drawsPoint(Activity curve, long day, double value, int daysBack, int daysAhead) {
        // x maps the day linearly from the span's first to last midnight into the width minus the
        // 70 and 20 px side margins. y maps 0 to 100 up from the 30 px bottom margin. E.g. on a
        // 500 px wide chart a day halfway through the span lands at 70 + 0.5 × 410 = 275.
        Bitmap shot = draw(chart(curve));
        long from = day(daysBack);
        long to = day(-daysAhead);
        int x = Math.round(70 + (float) (day - from) / (to - from) * (shot.getWidth() - 90));
        int y = Math.round(shot.getHeight() - 30 - (float) value / 100 * (shot.getHeight() - 50));
        int line = curve.getResources().getColor(R.color.little_skyblue);
        // Checks a 3 by 5 px window around the spot for a colour within 24 of the line's on every
        // channel, allowing for rounding and antialiasing.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                int pixel = shot.getPixel(x + dx, y + dy);
                if (Math.abs(Color.red(pixel) - Color.red(line)) < 24
                        && Math.abs(Color.green(pixel) - Color.green(line)) < 24
                        && Math.abs(Color.blue(pixel) - Color.blue(line)) < 24) {
                    return true;
                }
            }
        }
        return false;
    }

    static String title(long day) {
        // Month without a leading zero and a two-digit day, each followed by its literal
        // characters, matching the bubble titles.
        return new SimpleDateFormat("M月dd日").format(day);
    }

    static void picture(View view, String name) throws Exception {
        // Writes a PNG of the view under target, creating the directory if it is missing; nothing
        // in the tests reads the file back.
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
        assertEquals(title(day(5)) + " 58.6kg", bubble(curve, day(5)));
        // the day view spans the last week: an entry of 8 days ago lies outside it
        assertNull(bubble(curve, day(8)));
        // Taps day 2 again so the saved picture shows its bubble.
        bubble(curve, day(2));
        picture(curve.getWindow().getDecorView(), "health-curve");
        // the week and month views draw the same records over 35 and 168 days (their points take no taps)
        MemberJobsTest.tap(curve, "月");
        AppRun.settle();
        // The first tab draws 30 days back to 5 ahead and the second 144 back to 24 ahead, as the
        // drawsPoint arguments give. The value-80 check shows that a column is not matched at an
        // arbitrary height.
        assertTrue(drawsPoint(curve, day(8), 58.8, 30, 5));
        assertTrue(drawsPoint(curve, day(20), 60.4, 30, 5));
        assertFalse(drawsPoint(curve, day(20), 80, 30, 5));
        MemberJobsTest.tap(curve, "年");
        AppRun.settle();
        assertTrue(drawsPoint(curve, day(20), 60.4, 144, 24));
    }

    @Test
    public void weightOfTodayWithPhotoShowsOnCurve() throws Exception {
        LineShowActivity curve = curve(1);
        shadowOf(curve).clickMenuItem(R.id.action_add);
        WeightSelectActivity weight = run.follow(curve, WeightSelectActivity.class);
        AppRun.settle();
        assertTrue(shows(weight.getWindow().getDecorView(), "今天"));
        // Items 26 and 3 save 56.3; the calendar test reads 58.0 as items 28 and 0, so the first
        // wheel counts whole kilograms from 30 and the second tenths.
        roll((WheelView) weight.findViewById(R.id.wheel_first), 26);
        roll((WheelView) weight.findViewById(R.id.wheel_second), 3);
        // the picker hands back the path of the image picked (the whole dialog fits the window)
        AppRun.tap(weight.findViewById(R.id.img_data));
        // The photo tap starts the image selector for a result; the test answers it itself with a
        // freshly written PNG under the result key.
        ShadowActivity.IntentForResult pick = shadowOf(weight).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        File image = new File(weight.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3388cc);
        FileOutputStream out = new FileOutputStream(image);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(image.getPath());
        shadowOf(weight).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        AppRun.settle();
        // The photo's delete control appears once the picked image has loaded.
        waitFor(shown(weight, R.id.delete_weightPic));
        AppRun.tap(weight.findViewById(R.id.tv_sure));
        waitFor(LoginJobsTest.finished(weight));
        // The entry opened from the menu is today's, so the record is stored at today's midnight.
        JSONObject saved = record("healthWeights", day(0));
        assertEquals(56.3, saved.getDoubleValue("weight"), 0.001);
        assertNotNull(saved.getString("picPath"));
        AppRun.settle();
        assertEquals(title(day(0)) + " 56.3kg", bubble(curve, day(0)));
        // today's entry opens again with its photo from the stand-in
        shadowOf(curve).clickMenuItem(R.id.action_add);
        WeightSelectActivity again = run.follow(curve, WeightSelectActivity.class);
        waitFor(shown(again, R.id.delete_weightPic));
        waitFor(rolledTo((WheelView) again.findViewById(R.id.wheel_first), 26));
    }

    @Test
    public void bubbleOpensDayWhosePhotoAndWeightAreDeleted() throws Exception {
        LineShowActivity curve = curve(1);
        assertEquals(title(day(2)) + " 57.8kg", bubble(curve, day(2)));
        // Uses tapped from the bubble call on the line above.
        tapBubble(curve);
        WeightSelectActivity entry = run.follow(curve, WeightSelectActivity.class);
        // the day's photo comes from the stand-in
        waitFor(shown(entry, R.id.delete_weightPic));
        assertTrue(shows(entry.getWindow().getDecorView(), new SimpleDateFormat("yyyy-M-dd").format(day(2))));
        entry.findViewById(R.id.delete_weightPic).performClick();
        confirm();
        waitFor(shown(entry, R.id.weightdata_hint));
        // Deleting the photo clears picPath but keeps the record; deleting the data afterwards
        // removes the record itself.
        assertNull(record("healthWeights", day(2)).get("picPath"));
        entry.findViewById(R.id.delete_data).performClick();
        confirm();
        waitFor(LoginJobsTest.finished(entry));
        assertNull(record("healthWeights", day(2)));
        AppRun.settle();
        assertNull(bubble(curve, day(2)));
        // With day 2 gone, the chart still offers day 3's 58.0.
        assertEquals(title(day(3)) + " 58.0kg", bubble(curve, day(3)));
    }

    @Test
    public void weightOfADayAfterTheLastRecordIsSavedAsANewRecord() throws Exception {
        LineShowActivity curve = curve(1);
        shadowOf(curve).clickMenuItem(R.id.action_add);
        WeightSelectActivity weight = run.follow(curve, WeightSelectActivity.class);
        AppRun.settle();
        // back to the last recorded day, two days ago, with its photo; then on to yesterday
        weight.findViewById(R.id.arrow_left).performClick();
        weight.findViewById(R.id.arrow_left).performClick();
        waitFor(shown(weight, R.id.delete_weightPic));
        weight.findViewById(R.id.arrow_right).performClick();
        AppRun.settle();
        // Yesterday has no record: the hint shows and there is no delete control.
        assertTrue(weight.findViewById(R.id.weightdata_hint).isShown());
        assertFalse(weight.findViewById(R.id.delete_data).isShown());
        roll((WheelView) weight.findViewById(R.id.wheel_first), 26);
        roll((WheelView) weight.findViewById(R.id.wheel_second), 3);
        AppRun.tap(weight.findViewById(R.id.tv_sure));
        waitFor(LoginJobsTest.finished(weight));
        assertEquals(56.3, record("healthWeights", day(1)).getDoubleValue("weight"), 0.001);
        // The save creates a record for yesterday and leaves the one two days back unchanged.
        assertEquals(57.8, record("healthWeights", day(2)).getDoubleValue("weight"), 0.001);
    }

    @Test
    public void girthOfTodayShowsOnCurveAndClearingItDeletes() throws Exception {
        LineShowActivity curve = curve(2);
        assertEquals(title(day(2)) + " 66.4cm", bubble(curve, day(2)));
        shadowOf(curve).clickMenuItem(R.id.action_add);
        GirthSelectActivity girth = run.follow(curve, GirthSelectActivity.class);
        // Hip is left empty and is saved as 0.
        AppRun.type(girth, R.id.ed_waistline, "65.5");
        AppRun.type(girth, R.id.ed_bust, "84.5");
        AppRun.type(girth, R.id.ed_shank, "34");
        girth.findViewById(R.id.tv_sure).performClick();
        waitFor(LoginJobsTest.finished(girth));
        JSONObject saved = record("healthDimensions", day(0));
        assertEquals(65.5, saved.getDoubleValue("waistline"), 0.001);
        assertEquals(84.5, saved.getDoubleValue("bust"), 0.001);
        assertEquals(34, saved.getDoubleValue("crus"), 0.001);
        assertEquals(0, saved.getDoubleValue("hip"), 0.001);
        AppRun.settle();
        assertEquals(title(day(0)) + " 65.5cm", bubble(curve, day(0)));

        shadowOf(curve).clickMenuItem(R.id.action_add);
        girth = run.follow(curve, GirthSelectActivity.class);
        assertEquals("65.5", ((TextView) girth.findViewById(R.id.ed_waistline)).getText().toString());
        // Clearing all three fields and confirming removes the day's record rather than saving
        // zeros.
        for (int clear : new int[]{R.id.delete_waistline, R.id.delete_bust, R.id.delete_shank}) {
            girth.findViewById(clear).performClick();
        }
        girth.findViewById(R.id.tv_sure).performClick();
        waitFor(LoginJobsTest.finished(girth));
        assertNull(record("healthDimensions", day(0)));
        AppRun.settle();
        assertNull(bubble(curve, day(0)));
    }

    @Test
    public void girthBelowItsFloorIsRefused() throws Exception {
        LineShowActivity curve = curve(2);
        shadowOf(curve).clickMenuItem(R.id.action_add);
        GirthSelectActivity girth = run.follow(curve, GirthSelectActivity.class);
        // A waist of 40 is below the accepted range: a toast shows, the screen stays open and no
        // save call is made.
        AppRun.type(girth, R.id.ed_waistline, "40");
        girth.findViewById(R.id.tv_sure).performClick();
        AppRun.idle();
        assertEquals("腰围输入不在合理范围", ShadowToast.getTextOfLatestToast());
        AppRun.settle();
        assertFalse(girth.isFinishing());
        assertEquals(0, server.get().calls("/client/mobileHealth/saveOrUpdateDimension.do"));
    }

    @Test
    public void girthOfADayAfterTheLastRecordShowsNoneAndDeletesNone() throws Exception {
        LineShowActivity curve = curve(2);
        shadowOf(curve).clickMenuItem(R.id.action_add);
        GirthSelectActivity girth = run.follow(curve, GirthSelectActivity.class);
        // back to the last recorded day, two days ago, then on to yesterday
        girth.findViewById(R.id.arrow_left).performClick();
        girth.findViewById(R.id.arrow_left).performClick();
        assertEquals("66.4", ((TextView) girth.findViewById(R.id.ed_waistline)).getText().toString());
        girth.findViewById(R.id.arrow_right).performClick();
        assertEquals("", ((TextView) girth.findViewById(R.id.ed_waistline)).getText().toString());
        // Confirming empty fields on a day with no record makes no delete call, and the earlier
        // day's record remains.
        girth.findViewById(R.id.tv_sure).performClick();
        AppRun.settle();
        assertEquals(0, server.get().calls("/client/mobileHealth/deleteDimension.do"));
        assertNotNull(record("healthDimensions", day(2)));
    }

    /** The position of a day of the shown month in the calendar grid. */
    static int cell(GridView days, int dayOfMonth) {
        // Skips the cells the grid fills with days of the previous and next months, so a day
        // number maps to a single cell; throws if the shown month lacks that day.
        for (int position = 0; position < days.getAdapter().getCount(); position++) {
            DayInfo info = (DayInfo) days.getAdapter().getItem(position);
            if (!info.isPrevMonth() && !info.isNextMonth() && info.getDay() == dayOfMonth) return position;
        }
        throw new AssertionError("no day " + dayOfMonth);
    }

    @Test
    public void calendarMarksRecordedDaysOpensOneAndRefusesFuture() throws Exception {
        LineShowActivity curve = curve(1);
        shadowOf(curve).clickMenuItem(R.id.action_time);
        MultiDataActivity calendar = run.follow(curve, MultiDataActivity.class);
        Calendar recorded = Calendar.getInstance();
        recorded.setTimeInMillis(day(3));
        // Day 3 back may fall in the previous month, and then the calendar is paged back once
        // before checking.
        boolean earlierMonth = recorded.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH);
        if (earlierMonth) {
            calendar.findViewById(R.id.left_arrow).performClick();
        }
        // the days of the shown month that hold a weight show it, the others nothing
        GridView days = (GridView) calendar.findViewById(R.id.canendar_gridView);
        // Days back that hold a seeded weight; only days up to 21 back that fall in the shown
        // month are compared.
        List<Integer> seeded = Arrays.asList(2, 3, 4, 5, 6, 8, 10, 12, 14, 16, 18, 20);
        for (int daysAgo = 0; daysAgo <= 21; daysAgo++) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(day(daysAgo));
            if (c.get(Calendar.MONTH) != recorded.get(Calendar.MONTH)) continue;
            // getView builds the cell directly, so cells outside the visible rows can be checked
            // as well.
            View shown = days.getAdapter().getView(cell(days, c.get(Calendar.DAY_OF_MONTH)), null, days);
            assertEquals("day " + daysAgo, seeded.contains(daysAgo), shown.findViewById(R.id.item_data).getVisibility() == View.VISIBLE);
        }
        int position = cell(days, recorded.get(Calendar.DAY_OF_MONTH));
        View shown = days.getAdapter().getView(position, null, days);
        assertEquals("58.0", ((TextView) shown.findViewById(R.id.item_data)).getText().toString());
        // A tap needs the on-screen child, hence the offset by the first visible position.
        AppRun.tap(days.getChildAt(position - days.getFirstVisiblePosition()));
        WeightSelectActivity entry = run.follow(calendar, WeightSelectActivity.class);
        AppRun.settle();
        assertTrue(shows(entry.getWindow().getDecorView(), new SimpleDateFormat("yyyy-M-dd").format(day(3))));
        // The entry for 58.0 shows as wheel items 28 and 0.
        waitFor(rolledTo((WheelView) entry.findViewById(R.id.wheel_first), 28));
        assertEquals(0, ((WheelView) entry.findViewById(R.id.wheel_second)).getCurrentItem());

        // a day to come can't be recorded
        for (int i = earlierMonth ? 0 : 1; i < 2; i++) {
            calendar.findViewById(R.id.right_arrow).performClick();
        }
        position = cell(days, 1);
        AppRun.tap(days.getChildAt(position - days.getFirstVisiblePosition()));
        assertEquals(calendar.getString(R.string.cannot_update_date), ShadowToast.getTextOfLatestToast());
        // Takes every started activity off the queue and checks that none of them is a health
        // screen, i.e. the future day opened nothing.
        for (Intent started; (started = shadowOf(calendar).getNextStartedActivity()) != null; ) {
            assertFalse(started.getComponent().getClassName().contains("health"));
        }
        // the strip of measure tabs scrolls: the last one is reached and taken
        View root = calendar.getWindow().getDecorView();
        // Drags the tab strip one window width to the left so the last tab can be found and
        // tapped; a taken tab shows white text.
        AppRun.drag(calendar.findViewById(R.id.grid), -root.getWidth(), 0);
        AppRun.tap(AppRun.find(root, "小腿围"));
        assertEquals(calendar.getResources().getColor(R.color.white), ((TextView) AppRun.find(root, "小腿围")).getCurrentTextColor());
    }

    @Test
    public void turnedCalendarKeepsTheTabTaken() throws Exception {
        LineShowActivity curve = curve(1);
        shadowOf(curve).clickMenuItem(R.id.action_time);
        ActivityController<MultiDataActivity> screen = run.track(
                Robolectric.buildActivity(MultiDataActivity.class, shadowOf(curve).getNextStartedActivity())).setup();
        // Takes a tab, then recreates the activity as a configuration change would.
        AppRun.tap(AppRun.find(screen.get().getWindow().getDecorView(), "腰围"));
        screen.recreate();
        AppRun.settle();
        MultiDataActivity calendar = screen.get();
        Calendar recorded = Calendar.getInstance();
        recorded.setTimeInMillis(day(2));
        if (recorded.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            calendar.findViewById(R.id.left_arrow).performClick();
        }
        GridView days = (GridView) calendar.findViewById(R.id.canendar_gridView);
        View shown = days.getAdapter().getView(cell(days, recorded.get(Calendar.DAY_OF_MONTH)), null, days);
        // The cell two days back shows the seeded waist 66.4 rather than a weight, so the taken
        // tab survived recreation.
        assertEquals("66.4", ((TextView) shown.findViewById(R.id.item_data)).getText().toString());
    }
}
