/*
 * Adds image loading to RecyclerView holders and matches finished loads to views by tag.
 * loadNetImage writes the tag to both the view and the config, shows the default image and calls
 * the shared async loader; a bitmap returned at once is set immediately. Otherwise mCallBack later
 * looks up the view in the RecyclerView by the config tag. loadNativeBitmap loads a local path
 * through the native loader, whose callback first tries the view it was given and falls back to a
 * tag search.
 */
package com.pelveza.WeCB.adapter.holder.abs;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.fennotix.framework.ui.recyclerview.BaseViewHolder;
import com.fennotix.framework.util.StringUtil;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.image.NativeImageLoader;

public abstract class RecyclerViewItemImpl<T> extends BaseViewHolder<T> {

    public RecyclerViewItemImpl(View itemView) {
        super(itemView);
    }

    protected ImageCallBack2 mCallBack = new ImageCallBack2() {
        @Override
        public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
            if (mRecyclerView != null && !StringUtil.isEmpty(config.getTag()) && bitmap != null) {
                ImageView mImageView = (ImageView) mRecyclerView.findViewWithTag(config.getTag());
                if (mImageView != null) {
                    mImageView.setImageBitmap(bitmap);
                }
            }
        }
    };

    public void loadNetImage(ImageView mImageView, String url, String tag, Config config) {
        if (mImageView != null && !StringUtil.isEmpty(url) && !StringUtil.isEmpty(tag)) {
            mImageView.setTag(tag);
            // The tag also goes on the config, because the callback only gets the config and finds
            // the view by searching the RecyclerView for this tag.
            config.setTag(tag);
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
            if (config != null && mRecyclerView != null && !StringUtil.isEmpty(config.getTag()) && bitmap != null) {
                ImageView mImageView = image;
                // The given view is used only while its tag still equals the config tag, which
                // means it has not been rebound to another item.
                if (mImageView.getTag() != null && mImageView.getTag().equals(config.getTag())) {
                    // the given view still carries this tag, use it directly
                } else {
                    // After a rebind, the search finds whichever view now carries this tag, or
                    // returns null when none does, and then nothing is set.
                    mImageView = (ImageView) mRecyclerView.findViewWithTag(config.getTag());
                }
                if (mImageView != null) {
                    mImageView.setImageBitmap(bitmap);
                }
            }
        }
    };

    public void loadNativeBitmap(ImageView imageView, String path, Config config) {
        Bitmap bitmap = NativeImageLoader.getInstance().loadNativeImage(imageView, path, config, mNativeCallBack);
        setDefaultImage(imageView);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            setDefaultImage(imageView);
        }
    }
}
