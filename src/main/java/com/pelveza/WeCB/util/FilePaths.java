package com.pelveza.WeCB.util;

import android.content.Context;
import android.os.Environment;

import java.math.BigDecimal;

public class FilePaths {
    /**
     * Evaluated once at class load; lives on shared external storage, unlike the cache dirs below.
     */
    public final static String APP_DIR = Environment.getExternalStorageDirectory().getPath() + "/WeClickBeauty";

    public static BigDecimal ZERO = new BigDecimal(0);
    public static BigDecimal HUNDRED = new BigDecimal(100);
    public static int DEFAULT_FACTOR = 1;

    public static String getTempDir() {
        return (APP_DIR + "/temp");
    }

    public static String getImageCacheDir(Context context) {
        return context.getCacheDir() + "/image";
    }

    /**
     * Same path as getCacheTempDir, so files written through either name are shared.
     */
    public static String getTempCacheDir(Context context) {
        return context.getCacheDir() + "/temp";
    }

    public static String getCacheTempDir(Context context) {
        return context.getCacheDir() + "/temp";
    }

    public static String getIconCacheDir(Context context) {
        return context.getCacheDir() + "/icon";
    }
}
