/*
 * Receives thumbnails requested by ConsultationHeadViewHolder.loadThumbnail and puts each bitmap
 * straight onto the cell view the loader passes back, with no tag or key check.
 */
package com.pelveza.WeCB.adapter.holder;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

class ThumbnailLoaderCallback implements ImageCallBack2 {

    final ConsultationHeadViewHolder owner;

    ThumbnailLoaderCallback(ConsultationHeadViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onImageLoaded(ImageView view, Bitmap bitmap, Config config) {
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }

}
