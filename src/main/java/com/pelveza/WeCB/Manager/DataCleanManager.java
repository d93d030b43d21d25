package com.pelveza.WeCB.Manager;

import android.content.Context;

import java.io.File;

/**
 * "Clear cache" on the Me screen: the app's cache folder, a given folder, and the databases.
 */
public class DataCleanManager {

    public static void cleanInternalCache(Context context) {
        CacheCleaner.clearCache(context);
    }

    public static void cleanCustomCache(String dir) {
        CacheCleaner.clearDir(dir);
    }

    public static void cleanDatabases(Context context) {
        CacheCleaner.clearDir(new File(context.getApplicationInfo().dataDir, "databases").getPath());
    }
}
