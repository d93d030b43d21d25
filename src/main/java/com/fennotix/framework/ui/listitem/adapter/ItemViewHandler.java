/*
 * Handler that rebinds one visible row of the binder's AdapterView. It reads the item and view
 * type from that view's adapter and the binder from the row's tag. If the row is off screen,
 * getChildAt returns null and the message is dropped without binding.
 */
package com.fennotix.framework.ui.listitem.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.AdapterView;

class ItemViewHandler extends Handler {
    final ItemViewAdapter adapter;

    ItemViewHandler(ItemViewAdapter itemViewAdapter) {
        adapter = itemViewAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
            case 2: {

                int position = msg.arg1;
                AdapterView adapterView = adapter.getAdapterView();
                int firstVisiblePosition = adapterView.getFirstVisiblePosition();
                Object item = adapterView.getAdapter().getItem(position);
                int itemViewType = adapterView.getAdapter().getItemViewType(position);
                // The child index is position minus the first visible position: position 7 with
                // first visible 5 gives child 2.
                android.view.View child = adapterView.getChildAt(position - firstVisiblePosition);
                if (child == null) {
                    break;
                }
                ItemViewAdapter itemBinder = (ItemViewAdapter)child.getTag();
                // messages of type 2 are bound with the preceding position
                itemBinder.bindItem(msg.what == 2 ? position - 1 : position, item, itemViewType);
                break;
            }

        }
    }
}
