/*
 * Aliases that forward to DisplayUtil, so both sets of names give the same results. dpToPx and
 * dp2px are the same conversion, and getThemeColor and getNormalColor return the same color.
 */
package com.fennotix.ui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * The names DisplayUtil's helpers go by in some callers: the theme color is the normal one, its
 * darker variant the pressed one.
 */
public class ViewUtils {

    public static GradientDrawable createRoundRect(int strokeWidth, int strokeColor, float radius, int fillColor) {
        return DisplayUtil.createShape(strokeWidth, strokeColor, radius, fillColor);
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static int getThemeColor(Context context) {
        return DisplayUtil.getPrimaryColor(context);
    }

    public static int getNormalColor(Context context) {
        return DisplayUtil.getPrimaryColor(context);
    }

    public static int getPressedColor(Context context) {
        return DisplayUtil.getPrimaryDarkerColor(context);
    }

    public static void setDrawableLeft(TextView view, Drawable drawable) {
        // Sizes the drawable by its intrinsic bounds; the nulls clear any drawable set on the top,
        // right and bottom sides.
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
