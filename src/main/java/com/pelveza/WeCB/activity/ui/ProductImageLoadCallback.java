/*
 * Image-load callback for ProductDetailFragment: it puts a loaded bitmap into the fragment's
 * product image, and a null bitmap leaves the image as it was.
 */
package com.pelveza.WeCB.activity.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

class ProductImageLoadCallback implements ImageCallBack2 {

    final ProductDetailFragment owner;

    ProductImageLoadCallback(ProductDetailFragment productDetailFragment) {
        owner = productDetailFragment;
    }

    @Override
    public void onImageLoaded(ImageView view, Bitmap bitmap, Config config) {
        if (bitmap != null) {
            // Sets the owner's productImage rather than the view passed in.
            owner.productImage.setImageBitmap(bitmap);
        }
    }
}
