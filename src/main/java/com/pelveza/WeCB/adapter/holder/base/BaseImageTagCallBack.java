/*
 * Receives bitmaps from the buffered image loader for BaseImageHolder. It places each one by
 * searching the holder's adapterView for the view tagged with the key, not on the view passed in.
 */
package com.pelveza.WeCB.adapter.holder.base;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.framework.util.StringHelper;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

// Puts the loaded bitmap on the view that still carries the config's key as its tag
class BaseImageTagCallBack implements ImageCallBack2 {
    final BaseImageHolder holder;

    BaseImageTagCallBack(BaseImageHolder baseImageHolder) {
        holder = baseImageHolder;
    }

    @Override
    public void onImageLoaded(ImageView iv, Bitmap bitmap, Config config) {
        // The result is dropped when config, adapterView, key or bitmap is missing, and also when
        // no view carries the key any more, as after the row was rebound.
        if (config != null && holder.adapterView != null && !StringHelper.isEmpty(config.getKey()) && bitmap != null) {
            ImageView targetView = (ImageView) holder.adapterView.findViewWithTag(config.getKey());
            if (targetView != null) {
                targetView.setImageBitmap(bitmap);
            }
        }
    }
}
