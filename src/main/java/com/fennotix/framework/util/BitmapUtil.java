/*
 * Gives a Bitmap as a stream of JPEG bytes by delegating to BitmapUtils.toInputStream.
 */
package com.fennotix.framework.util;

import android.graphics.Bitmap;

import java.io.InputStream;

public class BitmapUtil {

    /**
     * Same as BitmapUtils.toInputStream.
     */
    public static InputStream compressToIS(Bitmap bitmap) {
        return BitmapUtils.toInputStream(bitmap);
    }
}
