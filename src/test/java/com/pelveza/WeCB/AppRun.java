package com.pelveza.WeCB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.module.ClickBeautyService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Drives the app the way a user does, from the launcher: starts screens as the app starts them,
 * waits for the background requests and the main looper, and closes every screen after the test
 * (the app's singletons outlive a test, so an open screen would take the next test's replies).
 */
public class AppRun extends ExternalResource {
    private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();
    private ActivityController<MainFragmentActivity> shell;

    @Override
    protected void after() {
        closeAll();
    }

    /** Closes every open screen, as when the app is left, and lets its workers finish. */
    private void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) {
                started.get(i).pause().stop().destroy();
            }
        }
        joinAppThreads();
    }

    /**
     * Waits for the app's own busy worker threads (e.g. the one saving the news list; not the
     * sleeping countdowns): the app's database helper is a process-wide singleton, so a save still
     * running would lock the file for the next start.
     */
    private static void joinAppThreads() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            Thread.State state = t.getState();
            if (t.getClass().getName().startsWith("com.pelveza.")
                    && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                try {
                    t.join(5000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Starts the app anew from the launcher (closing what an earlier start left open), with the
     * real ClickBeautyService bound (Robolectric binds a null one unless told).
     */
    public MainFragmentActivity launch() {
        closeAll();
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, ClickBeautyService.class);
        ClickBeautyService svc = Robolectric.buildService(ClickBeautyService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(app, ClickBeautyService.class), svc.onBind(service));
        shell = track(Robolectric.buildActivity(MainFragmentActivity.class)).setup();
        return shell.get();
    }

    /** Delivers an intent to the running launcher, as Android does for a started single-top activity. */
    public void deliverToShell(Intent intent) {
        shell.newIntent(intent);
        idle();
    }

    /** Opens the next screen that {@code from} started, which must be a {@code type}. */
    public <T extends Activity> T follow(Activity from, Class<T> type) {
        destroyFinished();
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return track(Robolectric.buildActivity(type, next)).setup().get();
    }

    /** Android destroys a finished screen soon after; Robolectric leaves that to the test. */
    private void destroyFinished() {
        for (ActivityController<?> c : started) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    public <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        started.add(controller);
        return controller;
    }

    /** Hands a closed screen's result back to the screen that started it for a result. */
    public void returnResult(Activity to, Activity closed) {
        ShadowActivity.IntentForResult request = shadowOf(to).getNextStartedActivityForResult();
        while (!closed.getComponentName().equals(request.intent.getComponent())) {
            request = shadowOf(to).getNextStartedActivityForResult();
        }
        shadowOf(to).receiveResult(request.intent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets background requests finish and the main looper's clock follow real time (for the app's
     * delayed posts and animations) until the condition holds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Runs the main looper for a while longer, for replies that may still come. */
    public static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Taps the middle of the view as a finger does: a down and an up at that point of its window,
     * which must lie within the window; whatever the window finds there takes the touch.
     */
    public static void tap(View view) throws Exception {
        View window = view.getRootView();
        float[] middle = middle(view);
        float x = middle[0], y = middle[1];
        if (!view.isShown() || x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            fail(view + " is not within the window at " + x + "," + y);
        }
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The middle of the view, in its window's coordinates. */
    private static float[] middle(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /**
     * Drags a finger from the middle of the view by (dx, dy) on its window; it rests before it lifts,
     * so that nothing flings on.
     */
    public static void drag(View view, float dx, float dy) throws Exception {
        View window = view.getRootView();
        float[] middle = middle(view);
        float x = middle[0], y = middle[1];
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 30; i++) {
            float part = Math.min(i, 10) / 10f;
            int action = i < 30 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, action, x + dx * part, y + dy * part, 0));
        }
        settle();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for: the screen shows {@code text}. */
    public static Callable<Boolean> showing(final Activity screen, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return shows(screen.getWindow().getDecorView(), text);
            }
        };
    }

    /** The shown view under {@code view} that displays exactly {@code text}, or null. */
    public static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** True when a shown view under {@code view} displays {@code text}. */
    public static boolean shows(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
