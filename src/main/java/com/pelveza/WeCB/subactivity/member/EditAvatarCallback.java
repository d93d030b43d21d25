/*
 * Image-load callback for the member edit screen that puts a fetched avatar bitmap on the bound
 * view. A null bitmap leaves whatever the view already shows.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

class EditAvatarCallback implements ImageCallBack2 {
	final MemberEditFragment editor;

	EditAvatarCallback(MemberEditFragment editor) {
		this.editor = editor;
	}

	@Override
	public void onImageLoaded(ImageView bindView, Bitmap bitmap,
			Config imageConfig) {
		if (bitmap != null) {
			bindView.setImageBitmap(bitmap);
		}
	}

}
