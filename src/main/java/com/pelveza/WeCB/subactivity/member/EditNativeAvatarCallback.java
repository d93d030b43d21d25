/*
 * Callback for loading an avatar from a local path into MemberEditFragment. It shows the bitmap
 * and also keeps it as a stream, so a later getAvatarStream can return the chosen picture.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.Config;
import com.fennotix.image.NativeImageLoader;
import com.pelveza.WeCB.util.BitmapUtils;

class EditNativeAvatarCallback implements NativeImageLoader.NativeImageCallBack {
	final MemberEditFragment editor;

	EditNativeAvatarCallback(MemberEditFragment editor) {
		this.editor = editor;
	}

	@Override
	public void onImageLoaded(ImageView bindView, Bitmap bitmap, String path,
			Config imageConfig) {
		if (bitmap != null) {
			// This writes to the editor's avatarView, not to bindView, and replaces avatarStream
			// each time a non-null bitmap arrives.
			editor.avatarView.setImageBitmap(bitmap);
			editor.avatarStream = BitmapUtils.bitmapToInputStream(bitmap);
		}
	}

}
