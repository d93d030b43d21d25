/*
 * Row binder that can ask for its own row to be rebound later by posting the position to its
 * ItemViewHandler, which runs on the Looper of the thread that built the binder.
 */
package com.fennotix.framework.ui.listitem.adapter;

import android.content.Context;
import android.os.Handler;

import com.fennotix.framework.ui.listitem.ListItemHolder;

abstract public class ItemViewAdapter extends ListItemHolder implements ItemBinder {

	Handler handler = new ItemViewHandler(this);

	public ItemViewAdapter(Context context) {
		super(context);
	}

	public void postPosition(int itemPosition) {
		handler.obtainMessage(2, itemPosition, -1).sendToTarget();
	}
}
