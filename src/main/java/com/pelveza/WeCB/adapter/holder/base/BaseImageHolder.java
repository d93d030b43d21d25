/*
 * Base for ItemViewAdapter-style item views that load images through the shared
 * AsyncImageBufferLoader. loadImage gives the view's tag and the config the same key, and
 * BaseImageTagCallBack later uses that key to find the view inside the holder's adapterView.
 */
package com.pelveza.WeCB.adapter.holder.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.framework.util.StringHelper;
import com.fennotix.framework.ui.listitem.adapter.ItemViewAdapter;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.image.NativeImageLoader;

public abstract class BaseImageHolder extends ItemViewAdapter {
    protected ImageCallBack2 callBack = new BaseImageTagCallBack(this);

    public BaseImageHolder(Context context) {
        super(context);
    }

    NativeImageLoader.NativeImageCallBack nativeCallBack = new BaseNativeImageTagCallBack(this);


    public void loadImage(ImageView iv, String url, String key, Config config) {
        // A null view, empty URL or empty key skips the load entirely and leaves the view
        // untouched.
        if (iv != null && !StringHelper.isEmpty(url) && !StringHelper.isEmpty(key)) {
            iv.setTag(key);
            config.setKey(key);
            setImage(iv);
            Bitmap bitmap = AsyncImageBufferLoader.getInstance().display(iv, url, callBack, config);
            // A bitmap that comes back at once is shown here; otherwise the callback delivers it
            // later.
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
            }
        }
    }
}
