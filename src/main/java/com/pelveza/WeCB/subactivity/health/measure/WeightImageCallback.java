/*
 * Receives a photo loaded by WeightPage.loadPhoto and shows it; unlike the native callback, it
 * sets no photoStream, so that stays null.
 */
package com.pelveza.WeCB.subactivity.health.measure;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

class WeightImageCallback implements ImageCallBack2 {
	final WeightPage page;

	WeightImageCallback(WeightPage page) {
		this.page = page;
	}

	@Override
	public void onImageLoaded(ImageView view, Bitmap bitmap, Config config) {
		// A null bitmap changes nothing on the page.
		if (bitmap != null) {
			page.photoView.setImageBitmap(bitmap);
			page.showPhoto();
		}
	}
}
