/*
 * Delivers chat avatars that finish loading after binding. When a bitmap arrives with a non-empty
 * config key, it finds the view tagged with that key inside the holder's RecyclerView. It then
 * asks the MessageAdapter2 to refresh visible rows and sets the bitmap on the found view.
 */
package com.pelveza.WeCB.adapter.holder;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.framework.util.StringHelper;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.adapter.MessageAdapter2;

class ChatImageCallback implements ImageCallBack2 {
	final ChatMessageViewHolder holder;

	ChatImageCallback(ChatMessageViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
		if (holder.recyclerView != null) {
			if (!StringHelper.isEmpty(config.getKey()) && bitmap != null) {
				ImageView avatar = (ImageView) holder.recyclerView
						.findViewWithTag(config.getKey());
				((MessageAdapter2) holder.getRecyclerView().getAdapter())
						.refreshVisibleItems();
				if (avatar != null)
					avatar.setImageBitmap(bitmap);
			}
		}
	}

}
