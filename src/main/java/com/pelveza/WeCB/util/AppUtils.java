/*
 * Static helpers for percentages, sized drawables, manifest meta-data, the version name, cache
 * file paths and null-safe BigDecimal values.
 */
package com.pelveza.WeCB.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.fennotix.framework.util.MathUtils;

import java.math.BigDecimal;

public class AppUtils {
    public static int percent(long total, long part) {
        // A zero total returns 0 instead of dividing; otherwise MathUtils.divide(part, total, 2)
        // is scaled by 100 and rounded to an int.
        return total == 0 ? 0 : (int) Math.round(MathUtils.divide(part, total, 2) * 100);
    }

    public static Drawable loadDrawable(Context context, int id) {

        Drawable drawable = context.getResources().getDrawable(id);
        // Bounds are set to the drawable's minimum size so it has a size before it is drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Returns null when the context or key is null, the package is not found, or there is no
     * meta-data; a missing key gives 0 from Bundle.getInt, not null.
     */
    public static Integer getMetaDataInt(Context context, String key) {
        Bundle metaData;
        try {
            if (context != null && key != null) {
                ApplicationInfo ai = context.getPackageManager()
                                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                metaData = ai != null ? ai.metaData : null;
                return metaData != null ? metaData.getInt(key) : null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // String.valueOf turns a null versionName into the text "null" rather than returning null.
        return String.valueOf(pinfo.versionName);
    }

    public static String getCacheFilePath(Context context, Uri uri) {
        return uri == null ? FilePaths.getCacheTempDir(context) + "/" : FilePaths.getCacheTempDir(context) + "/" + uri.getLastPathSegment();
    }

    public static BigDecimal orZero(BigDecimal number) {
        return number == null ? new BigDecimal(0) : number;
    }

    private static final CharSequence PNG_EXTENSION = "png";
}
