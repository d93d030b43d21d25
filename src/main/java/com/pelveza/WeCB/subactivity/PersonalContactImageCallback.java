/*
 * Puts a bitmap from the image loader into the ImageView the loader passes back; when the loader
 * gives no view, the bitmap is dropped instead of being set.
 */
package com.pelveza.WeCB.subactivity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

class PersonalContactImageCallback implements ImageCallBack2 {
    final PersonalContactActivity activity;
    
    PersonalContactImageCallback(PersonalContactActivity personalContactActivity) {
        activity = personalContactActivity;
    }
    
    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap,
            Config imageConfig) {
        if(imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
