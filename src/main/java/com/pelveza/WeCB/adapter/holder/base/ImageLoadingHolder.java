/*
 * Gives RecyclerView item holders two ways to fill an ImageView: by URL through the shared
 * AsyncImageBufferLoader, or by path through NativeImageLoader. Each way has its own callback,
 * ImageTagCallBack or NativeImageTagCallBack, and both find the target in the holder's
 * recyclerView by tag. So the view's tag and the config's key must hold the same string before a
 * load starts.
 */
package com.pelveza.WeCB.adapter.holder.base;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.fennotix.framework.util.StringHelper;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.image.NativeImageLoader;

public abstract class ImageLoadingHolder extends RecyclerItemHolder {
    protected ImageCallBack2 callBack = new ImageTagCallBack(this);

    public ImageLoadingHolder(View itemView) {
        super(itemView);
    }

    /**
     * Shows the row's placeholder in place of an image.
     */
    public void showPlaceholder(ImageView imageView) {
        setImage(imageView);
    }

    /**
     * Works like loadBufferedImage but takes the caller's callback and does not show a bitmap that
     * comes back at once; the caller must set that bitmap itself.
     */
    public Bitmap loadImageWithCallBack(ImageView iv, String url, String key, Config config, ImageCallBack2 callBack) {
        Bitmap bitmap = null;
        if (iv != null && !StringHelper.isEmpty(url) && !StringHelper.isEmpty(key)) {
            iv.setTag(key);
            config.setKey(key);
            setImage(iv);
            bitmap = AsyncImageBufferLoader.getInstance().display(iv, url, callBack, config);
        }
        return bitmap;
    }

    NativeImageLoader.NativeImageCallBack nativeCallBack = new NativeImageTagCallBack(this);

    public void loadNativeImage(ImageView iv, String path, Config config) {
        // Neither the view's tag nor the config's key is set here, so callers must set both first,
        // as PictureItemHolder does, or NativeImageTagCallBack cannot match the view.
        Bitmap bitmap = NativeImageLoader.getInstance().displayImage(iv, path, config, nativeCallBack);
        setImage(iv);
        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
        } else {
            setImage(iv);
        }
    }

    public Bitmap loadBufferedImage(ImageView iv, String url, String key, Config config) {
        Bitmap bitmap = null;
        // A null view, empty URL or empty key skips the load and returns null.
        if (iv != null && !StringHelper.isEmpty(url) && !StringHelper.isEmpty(key)) {
            iv.setTag(key);
            config.setKey(key);
            setImage(iv);
            bitmap = AsyncImageBufferLoader.getInstance().display(iv, url, callBack, config);
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
            }
        }
        return bitmap;
    }
}
