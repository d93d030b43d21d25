/*
 * Image-load callback for the member detail screen. It puts a loaded avatar bitmap on the bound
 * view.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;

class MemberAvatarCallback implements ImageCallBack2 {
	final MemberDetailFragment detail ;

	MemberAvatarCallback(MemberDetailFragment detail) {
		this.detail = detail;
	}

	@Override
	public void onImageLoaded(ImageView bindView, Bitmap bitmap, Config imageConfig) {
		
		// On a failed or empty load the previous image stays in place.
		if (bitmap!=null) {
			bindView.setImageBitmap(bitmap);
		}
	}

}
