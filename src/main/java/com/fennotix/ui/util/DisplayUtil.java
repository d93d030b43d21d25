/*
 * Converts dp to pixels, builds stroked rounded-rectangle drawables and reads colors from the
 * context's current theme. Both theme-color methods go through getThemeColor, each with a
 * different attribute.
 */
package com.fennotix.ui.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.fennotix.ui.R;

public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 3 gives 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Rounded rectangle with a stroke; radius is in pixels.
     */
    public static GradientDrawable createShape(int strokeWidth, int strokeColor, float radius, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        return drawable;
    }

    /**
     * colorPrimary of the context's theme, so it follows the theme the app switches to.
     */
    public static int getPrimaryColor(Context context) {
        return getThemeColor(context, R.attr.colorPrimary);
    }

    public static int getPrimaryDarkerColor(Context context) {
        return getThemeColor(context, R.attr.colorPrimaryDark);
    }

    static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, an attribute that points at a color resource is followed to the
        // color itself, so data holds the color int and not a resource id.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
