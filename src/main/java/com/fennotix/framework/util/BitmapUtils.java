package com.fennotix.framework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Sample size for a decode whose bounds are in options (outWidth, outHeight).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        return calculateSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
    }

    /**
     * Largest power of two that keeps both sides at or above the requested size. A requested
     * side of 0 or less does not limit, so (4000, 3000, 1000, -1) gives 4.
     */
    public static int calculateSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        while ((reqWidth <= 0 || width / (sampleSize * 2) >= reqWidth)
                && (reqHeight <= 0 || height / (sampleSize * 2) >= reqHeight)
                && (reqWidth > 0 || reqHeight > 0)) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * JPEG at quality 100 as a stream of bytes in memory.
     */
    public static InputStream toInputStream(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }
}
