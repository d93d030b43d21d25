/*
 * Completion callback for news pager image loads: when a load finishes it puts the bitmap on the
 * target image view, and does nothing if that view is null.
 */
package com.pelveza.WeCB.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

class NewsImageCallback implements ImageCallBack2 {

    final NewsPagerAdapter owner;

    NewsImageCallback(NewsPagerAdapter newsPagerAdapter) {
        owner = newsPagerAdapter;
    }

    @Override
    public void onImageLoaded(ImageView itemIcon, Bitmap bitmap, Config config) {
        if (itemIcon != null) {
            itemIcon.setImageBitmap(bitmap);
        }
    }
}
