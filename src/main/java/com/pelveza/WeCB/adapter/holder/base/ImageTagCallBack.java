/*
 * Receives bitmaps from the buffered image loader for ImageLoadingHolder and sets each one on the
 * view in the holder's recyclerView whose tag equals the config's key.
 */
package com.pelveza.WeCB.adapter.holder.base;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.framework.util.StringHelper;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

// Puts the loaded bitmap on the view that still carries the config's key as its tag
class ImageTagCallBack implements ImageCallBack2 {
    final ImageLoadingHolder holder;

    ImageTagCallBack(ImageLoadingHolder imageLoadingHolder) {
        holder = imageLoadingHolder;
    }

    @Override
    public void onImageLoaded(ImageView iv, Bitmap bitmap, Config config) {
        // config must be non-null, because its key is read without a check; a missing
        // recyclerView, an empty key or a null bitmap drops the result.
        if (holder.recyclerView != null && !StringHelper.isEmpty(config.getKey()) && bitmap != null) {
            ImageView targetView = (ImageView) holder.recyclerView.findViewWithTag(config.getKey());
            if (targetView != null) {
                targetView.setImageBitmap(bitmap);
            }
        }
    }
}
