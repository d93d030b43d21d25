package com.pelveza.WeCB.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Bitmap helpers: scaling, bytes for a WeChat thumbnail, a stream for an upload.
 */
public class BitmapUtils extends com.fennotix.framework.util.BitmapUtils {

    /** The bitmap scaled to width x height. */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** PNG bytes of the bitmap, recycling it when asked. */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    public static InputStream bitmapToInputStream(Bitmap bitmap) {
        return toInputStream(bitmap);
    }
}
