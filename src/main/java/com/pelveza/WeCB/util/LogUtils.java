package com.pelveza.WeCB.util;

/**
 * Every method is empty; calls have no effect.
 */
public class LogUtils {
    public static void log(String msg) {
    }

    public static void logEvent(String key, String label) {
    }

    public static void logError(String msg, String url) {
    }

}
