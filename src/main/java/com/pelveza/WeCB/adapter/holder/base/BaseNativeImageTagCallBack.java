/*
 * Receives bitmaps from NativeImageLoader for BaseImageHolder and sets each one on the view in the
 * holder's adapterView whose tag equals the config's key.
 */
package com.pelveza.WeCB.adapter.holder.base;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.framework.util.StringHelper;
import com.fennotix.image.Config;
import com.fennotix.image.NativeImageLoader;

class BaseNativeImageTagCallBack implements NativeImageLoader.NativeImageCallBack {
    final BaseImageHolder holder;

    BaseNativeImageTagCallBack(BaseImageHolder baseImageHolder) {
        holder = baseImageHolder;
    }

    @Override
    public void onImageLoaded(ImageView iv, Bitmap bitmap, String path, Config config) {
        // Results without a config, adapterView, key or bitmap are ignored, and nothing is set
        // when no view carries the key.
        if (config != null && holder.adapterView != null && !StringHelper.isEmpty(config.getKey()) && bitmap != null) {
            ImageView targetView = (ImageView) holder.adapterView.findViewWithTag(config.getKey());
            if (targetView != null) {
                targetView.setImageBitmap(bitmap);
            }
        }
    }
}
