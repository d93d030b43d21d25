/*
 * Image-load callback that scales each loaded bitmap to the current size of its ImageView before
 * setting it.
 */
package com.pelveza.WeCB.activity.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.util.BitmapUtils;

class ProductImageCallback implements ImageCallBack2 {

    final MineFragment owner;

    ProductImageCallback(MineFragment mineFragment) {
        owner = mineFragment;
    }

    @Override
    public void onImageLoaded(ImageView view, Bitmap bitmap, Config config) {
        // Uses the view's laid-out width and height; before layout both are zero.
        Bitmap target = BitmapUtils.scale(bitmap, view.getWidth(), view.getHeight());
        view.setImageBitmap(target);
    }
}
