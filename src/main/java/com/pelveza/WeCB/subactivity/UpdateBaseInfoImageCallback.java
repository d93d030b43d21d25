/*
 * Hands a loaded avatar bitmap to the screen's presenter, which must be an UpdateBaseInfoFragment.
 * The ImageView and config from the loader are ignored, so the presenter alone decides where the
 * image shows.
 */
package com.pelveza.WeCB.subactivity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.subactivity.member.UpdateBaseInfoFragment;

class UpdateBaseInfoImageCallback implements ImageCallBack2 {
    final UpdateBaseInfo info;
    
    UpdateBaseInfoImageCallback(UpdateBaseInfo updateBaseInfo) {
        this.info = updateBaseInfo;
    }
    
    @Override
    public void onImageLoaded(ImageView view, Bitmap bitmap, Config config) {
        ((UpdateBaseInfoFragment) info.getPresenter()).setAvatar(bitmap);
    }
}
