/*
 * Receives a loaded bitmap along with its request's Config; NO_OP is a shared instance that
 * ignores every result.
 */
package com.fennotix.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageCallBack2 {
    public static ImageCallBack2 NO_OP = new ImageCallBack2() {

        @Override
        public void onImageLoaded(ImageView image, Bitmap bitmap, Config config) {
        }

    };

    void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) ;
}
