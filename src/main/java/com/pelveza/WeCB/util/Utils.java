/*
 * Each method forwards unchanged to AppUtils under an older name. getVerisonName declares
 * PackageManager.NameNotFoundException, so its callers must handle it.
 */
package com.pelveza.WeCB.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigDecimal;

/**
 * Older names of AppUtils helpers.
 */
public class Utils {

    public static int calculatePercent(long max, long progress) {
        return AppUtils.percent(max, progress);
    }

    public static String getVerisonName(Context context) throws PackageManager.NameNotFoundException {
        return AppUtils.getVersionName(context);
    }

    public static BigDecimal checkBitDecamalValue(BigDecimal value) {
        return AppUtils.orZero(value);
    }
}
