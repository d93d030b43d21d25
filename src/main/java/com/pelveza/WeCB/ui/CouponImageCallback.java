/*
 * Image loader callback that puts a finished bitmap into the image view it was loaded for.
 */
package com.pelveza.WeCB.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

class CouponImageCallback implements ImageCallBack2 {
    final CouponDetailView owner;

    CouponImageCallback(CouponDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config options) {
        // A null bitmap leaves the image view unchanged.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
