package com.pelveza.WeCB.util;

/**
 * App-wide helper, one instance for the process. The member list view holds it.
 */
public class AppHelper {
    private static AppHelper instance;

    private AppHelper() {
    }

    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }
}
