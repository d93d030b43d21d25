/*
 * Adds image loading to list-view items. loadNetImage tags the view, shows the default image and
 * asks the shared async loader for the URL; a bitmap returned at once is set directly. Otherwise
 * mCallBack later finds the view in the list by the config's tag and sets the bitmap there.
 * loadNativeBitmap does the same for a local file path, using the native loader and
 * mNativeCallBack.
 */
package com.pelveza.WeCB.adapter.holder.abs;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.framework.ui.AdapterViewBase.ListView.ListViewItemHelper;
import com.fennotix.framework.util.StringUtil;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.image.NativeImageLoader;

public abstract class ListViewItemImpl<T> extends ListViewItemHelper<T> {
    public ListViewItemImpl(Context mContext) {
        super(mContext);
    }

    /**
     * The callback searches the list by tag instead of using the view it receives, because rows
     * are recycled and that view may already show another item.
     */
    protected ImageCallBack2 mCallBack = new ImageCallBack2() {
        @Override
        public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
            // Nothing is drawn unless the config has a non-empty tag and both the list and the
            // bitmap are present. If no view in the list still carries the tag, the image is
            // dropped.
            if (config != null && mAdapterView != null && !StringUtil.isEmpty(config.getTag()) && bitmap != null) {
                ImageView mImageView = (ImageView) mAdapterView.findViewWithTag(config.getTag());
                if (mImageView != null) {
                    mImageView.setImageBitmap(bitmap);
                }
            }
        }
    };

    public void loadNetImage(ImageView mImageView, String url, String tag, Config config) {
        if (mImageView != null && !StringUtil.isEmpty(url) && !StringUtil.isEmpty(tag)) {
            mImageView.setTag(tag);
            setDefaultImage(mImageView);
            Bitmap bitmap = AsyncImageBufferLoader.getInstance().loadDrawable(mImageView, url, mCallBack, config);
            if (bitmap != null) {
                mImageView.setImageBitmap(bitmap);
            }
        }
    }


    NativeImageLoader.NativeImageCallBack mNativeCallBack = new NativeImageLoader.NativeImageCallBack() {
        @Override
        public void onImageLoaded(ImageView image, Bitmap bitmap, String path, Config config) {
            if (config != null && mAdapterView != null && !StringUtil.isEmpty(config.getTag()) && bitmap != null) {
                ImageView mImageView = (ImageView) mAdapterView.findViewWithTag(config.getTag());
                if (mImageView != null) {
                    mImageView.setImageBitmap(bitmap);
                }
            }
        }
    };

    public void loadNativeBitmap(ImageView imageView, String path, Config config) {
        Bitmap bitmap = NativeImageLoader.getInstance().loadNativeImage(imageView, path, config, mNativeCallBack);
        // The default image is set after the loader call, so a bitmap returned at once replaces it
        // on the next line, while a pending load leaves the default showing until the callback.
        setDefaultImage(imageView);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            setDefaultImage(imageView);
        }
    }
}
