// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), which no registry serves. The
// real one loads the SDK's native libraries and checks the app key; there is nothing to load here.
// It keeps the application's context, which the search stand-ins hand to Android's own services.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return context;
    }
}
