/*
 * dip2px forwards to the UI library's DisplayUtil. zoomDrawable draws the drawable into a new
 * ARGB_8888 bitmap of the requested size and wraps that bitmap in a new drawable.
 */
package com.pelveza.WeCB.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * dp to px, and a drawable redrawn at another size.
 */
public class ImageUtil {

    public static int dip2px(Context context, float dp) {
        return com.fennotix.ui.util.DisplayUtil.dip2px(context, dp);
    }

    public static Drawable zoomDrawable(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds stretch the drawable over the whole canvas, so its aspect ratio is not kept;
        // the caller's drawable keeps these new bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return new BitmapDrawable(null, bitmap);
    }
}
