/*
 * Extends ImageCallBack2 with a callback that takes the view, its Config and the Bitmap.
 */
package com.fennotix.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface LargeImageCallBack2 extends ImageCallBack2{
	void onBitmapLoaded(ImageView imageView, Config config, Bitmap bitmap);
}
