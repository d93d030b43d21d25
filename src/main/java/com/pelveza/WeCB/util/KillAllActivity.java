package com.pelveza.WeCB.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, added in onCreate and removed in onDestroy; killAll finishes them all (logout,
 * exit, forced update).
 */
public class KillAllActivity {
    private static final List<Activity> activities = new ArrayList<Activity>();

    public static synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized void killAll() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
