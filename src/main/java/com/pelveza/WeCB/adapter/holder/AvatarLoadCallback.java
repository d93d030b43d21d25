package com.pelveza.WeCB.adapter.holder;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.framework.util.StringHelper;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

/**
 * Rounds and shows a contact avatar once the asynchronous load completes.
 */
class AvatarLoadCallback implements ImageCallBack2 {

    final ContactViewHolder owner;

    AvatarLoadCallback(ContactViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onImageLoaded(ImageView view, Bitmap bitmap, Config config) {
        // Needs the owner's recyclerView, a non-empty key and a bitmap. Without any of them,
        // nothing happens.
        if (owner.recyclerView == null || StringHelper.isEmpty(config.getKey()) || bitmap == null) {
            return;
        }

        // only apply when a view tagged with this key is still shown
        ImageView targetView = (ImageView) owner.recyclerView.findViewWithTag(config.getKey());

        // The bitmap goes onto the view that is still tagged with this key, which may differ
        // from the view the loader passed in.
        if (targetView != null) {
            owner.applyRoundBitmap(bitmap, targetView);
        }
    }
}
