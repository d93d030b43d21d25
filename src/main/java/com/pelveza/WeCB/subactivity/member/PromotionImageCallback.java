/*
 * Image-load callback for DistributionFragment's promotion image that puts a loaded bitmap into
 * the target view.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

class PromotionImageCallback implements ImageCallBack2 {
    final DistributionFragment fragment;

    PromotionImageCallback(DistributionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
        // A null bitmap leaves the view showing whatever image it already had.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }

    }
}
