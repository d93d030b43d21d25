/*
 * Each method only forwards to a BitmapUtils counterpart under an older name, so the scaling and
 * encoding are decided there.
 */
package com.pelveza.WeCB.util;

import android.graphics.Bitmap;

import java.io.InputStream;

/**
 * Older names of the BitmapUtils helpers.
 */
public class BitmapUtil {

    public static Bitmap zoom(Bitmap bitmap, int width, int height) {
        return BitmapUtils.scale(bitmap, width, height);
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
        // With recycle true, the bitmap is recycled after its PNG bytes are taken and must not be
        // drawn again.
        return BitmapUtils.bitmapToBytes(bitmap, recycle);
    }

    public static InputStream compressToIS(Bitmap bitmap) {
        return BitmapUtils.toInputStream(bitmap);
    }
}
