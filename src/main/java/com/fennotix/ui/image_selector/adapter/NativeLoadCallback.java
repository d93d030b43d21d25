/*
 * Handles completion for NativeImageLoader requests made by ImageLoadHolder.loadImage. It finds
 * the target in the holder's RecyclerView by the key stored in Config, not through the imageView
 * argument, so the result only reaches a view still tagged with that key. As in loadImage, a
 * bitmap is center-cropped, and a null bitmap shows the error drawable centered.
 */
package com.fennotix.ui.image_selector.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.NativeImageLoader;
import com.fennotix.ui.R;
import com.fennotix.ui.image_selector.ui.DisplayImageView;

class NativeLoadCallback implements NativeImageLoader.NativeImageCallBack {

    final ImageLoadHolder holder;

    NativeLoadCallback(ImageLoadHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, String imageUrl, Config config) {
        String key = config.getKey();
        // The cast assumes the tagged view is a DisplayImageView. With no match, the view has been
        // rebound and the result is dropped.
        DisplayImageView item = (DisplayImageView) holder.getRecyclerView().findViewWithTag(key);
        if (item != null) {
            if (bitmap != null) {
                item.setBitmap(bitmap);
                item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                item.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                item.setImageResource(R.drawable.multi_image_select_default_error);
            }
        }
    }
}
