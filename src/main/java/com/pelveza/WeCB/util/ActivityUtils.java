/*
 * Thin wrappers that pass screen tracking to KillAllActivity and subscriber registration to the
 * default EventBus. exitApp finishes the tracked screens first and only then ends the process.
 */
package com.pelveza.WeCB.util;

import android.app.Activity;

import de.greenrobot.event.EventBus;

/**
 * Screen bookkeeping (over KillAllActivity) and the screens' EventBus registration.
 */
public class ActivityUtils {

    public static void setup(Activity activity) {
        KillAllActivity.addActivity(activity);
    }

    public static void removeActivity(Activity activity) {
        KillAllActivity.removeActivity(activity);
    }

    public static void finishAll() {
        KillAllActivity.killAll();
    }

    /** Finishes every screen and ends the process. */
    public static void exitApp() {
        finishAll();
        // Killing the process's own pid ends it at once, so nothing after this call in the caller
        // runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void registerEventBus(Object subscriber) {
        // The check means a second call for the same subscriber does nothing.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregisterEventBus(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
