/*
 * Handles completion for AsyncImageBufferLoader requests made by ImageLoadHolder.loadImageAsync.
 * It finds the view in the holder's RecyclerView that carries the config key and sets the bitmap.
 * Unlike NativeLoadCallback, it never shows an error image.
 */
package com.fennotix.ui.image_selector.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.framework.util.StringHelper;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

class TagImageCallBack implements ImageCallBack2 {

    final ImageLoadHolder holder;

    TagImageCallBack(ImageLoadHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(ImageView image, Bitmap bitmap, Config config) {
        // A missing config, recycler view, key or bitmap ends the callback without touching any
        // view.
        if (config == null || holder.recyclerView == null || StringHelper.isEmpty(config.getKey()) || bitmap == null) {
            return;
        }
        ImageView item = (ImageView) holder.recyclerView.findViewWithTag(config.getKey());
        if (item != null) {
            item.setImageBitmap(bitmap);
        }
    }
}
