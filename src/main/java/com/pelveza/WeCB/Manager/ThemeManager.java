/*
 * Keeps the chosen theme as an int under "theme" in the app's default preferences and turns it
 * into a style resource for an activity. The get/set pairs read and write that one value, and
 * applyActivityTheme maps 0, 1 and 2 to the default, blue and pink styles. A change takes effect
 * only when an activity applies it again, so callers save the new value and then use one of the
 * finishAndRestart overloads, which start a fresh copy of the activity and close the current one.
 */
package com.pelveza.WeCB.Manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelveza.WeCB.R;

public class ThemeManager {
    /**
     * These ints hold the same values as the Theme enum below (0, 1, 2), and both are used against
     * the stored value.
     */
    public static final int THEME_DEFAULT = 0;
    public static final int THEME_BLUE = 1;
    public static final int THEME_PINK = 2;

    static final String EXTRA_KEY = "theme";

    private ThemeManager() {
    }

    public static int getCurrentTheme(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // When no theme has been saved, the result is Theme.DEFAULT's value 0, which maps to
        // DefaultAppTheme.
        return sp.getInt(EXTRA_KEY, Theme.DEFAULT.getTheme());
    }

    public static void setTheme(Context context, int theme) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit()
          .putInt(EXTRA_KEY, theme)
          .commit();
    }

    public static int getTheme(Context context) {
        return getCurrentTheme(context);
    }

    public static void saveTheme(Context context, int theme) {
        setTheme(context, theme);
    }

    public static void applyActivityTheme(Activity activity) {
        int theme = getCurrentTheme(activity);
        // A stored value outside 0..2, such as 3, matches no case and leaves the activity's own
        // theme unchanged.
        switch (theme) {
            case THEME_BLUE:
                activity.setTheme(R.style.BlueAppTheme);
                break;
            case THEME_PINK:
                activity.setTheme(R.style.PinkAppTheme);
                break;
            case THEME_DEFAULT:
                activity.setTheme(R.style.DefaultAppTheme);
                break;
        }
    }

    public static void applyTheme(Activity activity) {
        applyActivityTheme(activity);
    }

    public static void finishAndRestart(Activity activity, Intent OnCreateIntent, boolean isNewTask) {
        // A null intent relaunches the same activity class with a fresh intent, so any extras from
        // the first launch are lost; pass the original intent to keep them.
        Intent intent = OnCreateIntent == null ? new Intent(activity, activity.getClass()) : OnCreateIntent;
        if (isNewTask) {
            // With isNewTask the relaunch gets FLAG_ACTIVITY_NEW_TASK, so it starts in a new task
            // when no task already exists for the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The new activity is started before finish() so the replacement is queued before the
        // current screen goes away.
        activity.startActivity(intent);
        activity.finish();
    }

    public static void finishAndRestartNewTask(Activity activity, Intent OnCreateIntent) {
        finishAndRestart(activity, OnCreateIntent, true);
    }

    public static void finishAndRestart(Activity activity, Intent OnCreateIntent) {
        finishAndRestart(activity, OnCreateIntent, false);
    }

    public static void finishAndRestart(Activity activity) {
        finishAndRestart(activity, null, false);
    }

    /**
     * Each constant carries the int that is stored in preferences; getTheme returns it, so DEFAULT
     * supplies the 0 used as the read default.
     */
    public enum Theme {
        DEFAULT(0), BLUE(1), PINK(2);

        int theme;

        Theme(int theme) {
            this.theme = theme;
        }

        public int getTheme() {
            return theme;
        }
    }

}
