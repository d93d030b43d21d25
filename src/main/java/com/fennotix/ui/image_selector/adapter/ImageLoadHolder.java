/*
 * Base holder that loads row images through two loaders. loadImage tags the view with a
 * path-plus-position key and asks NativeImageLoader for the image. A bitmap that is ready shows at
 * once; otherwise an error drawable shows until NativeLoadCallback finds the view by that key.
 * loadImageAsync does the same through AsyncImageBufferLoader and TagImageCallBack, using a tag
 * the caller supplies. Both callbacks look the view up by tag instead of holding it, so a view
 * rebound to another key is not found.
 */
package com.fennotix.ui.image_selector.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.fennotix.framework.util.StringHelper;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.image.NativeImageLoader;
import com.fennotix.ui.R;
import com.fennotix.ui.image_selector.ui.DisplayImageView;

public abstract class ImageLoadHolder extends RecyclerItemHolder {

    protected ImageCallBack2 imageCallBack = new TagImageCallBack(this);
    NativeImageLoader.NativeImageCallBack nativeCallBack = new NativeLoadCallback(this);

    public ImageLoadHolder(View itemView) {
        super(itemView);
    }

    public void loadImage(int position, String path, int width, int height, DisplayImageView imageView) {
        if (path == null) {
            return;
        }
        Config config = new Config(false);
        config.setRequestedSize(width, height);
        // Example: path "/sdcard/a.jpg" at position 5 gives the key "/sdcard/a.jpg5". Both the
        // view tag and the config carry this key so the callback can match them.
        String key = path + position;
        imageView.setTag(key);
        config.setKey(key);
        config.setPath(path);
        Bitmap bitmap = NativeImageLoader.getInstance().displayImage(imageView, path, config, nativeCallBack);
        if (bitmap != null) {
            imageView.setBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // A null bitmap means there is no image yet. The error drawable is centered without
            // cropping until the callback replaces it.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.multi_image_select_default_error);
        }
    }

    @Override
    public void setImage(ImageView image) {
        super.setImage(image);
    }

    public void loadImageAsync(ImageView image, String path, String tag, Config config) {
        // A null view, an empty path or an empty tag skips the load entirely.
        if (image == null || StringHelper.isEmpty(path) || StringHelper.isEmpty(tag)) {
            return;
        }
        image.setTag(tag);
        setImage(image);

        // Unlike loadImage, a null result leaves the view unchanged until TagImageCallBack sets
        // the bitmap.
        Bitmap bitmap = AsyncImageBufferLoader.getInstance().display(image, path, imageCallBack, config);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }
    }
}
