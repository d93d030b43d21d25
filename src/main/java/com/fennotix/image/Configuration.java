/*
 * Holds the display's pixel size and density, read once at construction, together with the name
 * that AsyncImageBufferLoader passes to ImageSaveLoaderForBuffer.
 */
package com.fennotix.image;

import android.content.Context;
import android.util.DisplayMetrics;

public class Configuration {
    int screenWidth;
    int screenHeight;
    String name;
    int densityDpi;
    float density;

    Configuration(Context context, String name) {
        this.name = name;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // These are the pixel counts at the moment of construction, so a later rotation is not
        // reflected.
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        this.densityDpi = metrics.densityDpi;
        this.density = metrics.density;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public String getName() {
        return name;
    }
}
