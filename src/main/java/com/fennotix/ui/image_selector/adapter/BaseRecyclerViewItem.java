package com.fennotix.ui.image_selector.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.fennotix.framework.ui.recyclerview.BaseViewHolder;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

/**
 * Holder that also loads network images into its views.
 */
public abstract class BaseRecyclerViewItem<T> extends BaseViewHolder<T> {

    public BaseRecyclerViewItem(View itemView) {
        super(itemView);
    }

    /**
     * The view is tagged and the callback looks it up again by that tag, so a view recycled to
     * another item by then keeps its own image.
     */
    public void loadNetImage(ImageView image, String url, String tag, Config config) {
        image.setTag(tag);
        config.setKey(tag);
        Bitmap bitmap = AsyncImageBufferLoader.getInstance().display(image, url, imageCallBack, config);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }
    }

    ImageCallBack2 imageCallBack = new ImageCallBack2() {
        @Override
        public void onImageLoaded(ImageView image, Bitmap bitmap, Config config) {
            View view = getRecyclerView() == null ? image : getRecyclerView().findViewWithTag(config.getKey());
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(bitmap);
            }
        }
    };
}
