/*
 * Receives bitmaps from NativeImageLoader for ImageLoadingHolder. It prefers the view the load was
 * started on and falls back to a tag search in the holder's recyclerView.
 */
package com.pelveza.WeCB.adapter.holder.base;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.framework.util.StringHelper;
import com.fennotix.image.Config;
import com.fennotix.image.NativeImageLoader;

class NativeImageTagCallBack implements NativeImageLoader.NativeImageCallBack {
    final ImageLoadingHolder holder;

    NativeImageTagCallBack(ImageLoadingHolder imageLoadingHolder) {
        holder = imageLoadingHolder;
    }

    @Override
    public void onImageLoaded(ImageView iv, Bitmap bitmap, String path, Config config) {
        // Nothing is set when config, recyclerView, key or bitmap is missing, or when neither the
        // original view nor any other view in the list still carries the key.
        if (config != null && holder.recyclerView != null && !StringHelper.isEmpty(config.getKey()) && bitmap != null) {
            ImageView targetView = iv;
            // The view may have been recycled for another item; look up the one tagged with the key
            if (iv.getTag() == null || !iv.getTag().equals(config.getKey())) {
                targetView = (ImageView) holder.recyclerView.findViewWithTag(config.getKey());
            }
            if (targetView != null) {
                targetView.setImageBitmap(bitmap);
            }
        }
    }
}
