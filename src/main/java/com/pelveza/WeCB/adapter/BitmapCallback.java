/*
 * Puts a loaded bitmap into its target ImageView once an image load finishes, and does nothing
 * when the view is null.
 */
package com.pelveza.WeCB.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

class BitmapCallback implements ImageCallBack2 {
    final NewsBannerAdapter holder;

    BitmapCallback(final NewsBannerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(final ImageView view, final Bitmap bitmap, final Config config) {
        if((view != null)) {
            view.setImageBitmap(bitmap);
        }
    }
}
