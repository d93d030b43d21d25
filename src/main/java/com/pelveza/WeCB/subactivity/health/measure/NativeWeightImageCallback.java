/*
 * Receives a photo loaded for WeightPage.loadPhotoFromPath: it shows the bitmap, keeps it as
 * photoStream for getPhotoStream and switches the page to its photo state.
 */
package com.pelveza.WeCB.subactivity.health.measure;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.NativeImageLoader.NativeImageCallBack;
import com.pelveza.WeCB.util.BitmapUtils;

class NativeWeightImageCallback implements NativeImageCallBack {
	final WeightPage page;

	NativeWeightImageCallback(WeightPage page) {
		this.page = page;
	}

	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap,
			String imageUrl, Config config) {
		// A null bitmap leaves the page's current image, stream and state unchanged.
		if (bitmap != null) {
			page.photoView.setImageBitmap(bitmap);
			page.photoStream = BitmapUtils.toInputStream(bitmap);
			page.showPhoto();
		}
	}
}
