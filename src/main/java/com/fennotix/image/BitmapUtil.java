/*
 * Scales a bitmap to an exact width and height, stretching it without keeping the aspect ratio. A
 * null input returns null, and a non-positive target size returns the input unchanged.
 */
package com.fennotix.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtil {
    public static Bitmap scaleBitmap(Bitmap input, int width, int height) {
        if(input == null) {
            return null;
        } else {
            if(width > 0 && height > 0) {
                // For example, scaling 200x100 to 100x100 gives factors 0.5 and 1.0, and filtering
                // is enabled for the resampling.
                float scaleWidth = (float)width / (float)input.getWidth();
                float scaleHeight = (float)height / (float)input.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                return Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);
            } else {
                return input;
            }
        }
    }
}
