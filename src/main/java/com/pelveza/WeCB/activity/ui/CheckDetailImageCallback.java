/*
 * Image-load callback for CheckDetailView: when the loader delivers a bitmap it sets it on the
 * owner's photo view, and a null bitmap leaves the current image untouched.
 */
package com.pelveza.WeCB.activity.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

class CheckDetailImageCallback implements ImageCallBack2 {
	final CheckDetailView owner;

	CheckDetailImageCallback(CheckDetailView checkDetailView) {
		owner = checkDetailView;
	}

	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
		if (bitmap != null) {
			owner.photoView.setImageBitmap(bitmap);
		}
	}
}
