/*
 * Handler that rebinds one on-screen row of an ItemAdapter in place, without a full
 * notifyDataSetChanged.
 */
package com.fennotix.framework.ui.listitem.adapter;

import android.os.Handler;
import android.os.Message;

class ItemHandler extends Handler {
    final ItemAdapter adapter;

    ItemHandler(ItemAdapter itemAdapter) {
        adapter = itemAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // rebind the visible item at position msg.arg1
            case 1: {
                int position = msg.arg1;
                // Child indexes count from the first visible row: with first visible position 10,
                // position 12 is child 2.
                int firstVisiblePosition = adapter.adapterView.getFirstVisiblePosition();
                Object item = adapter.getItem(position);
                int itemViewType = adapter.getItemViewType(position);
                // The adapter's adapterView must be set before a message arrives.
                ItemBinder itemBinder = (ItemViewAdapter)adapter.adapterView.getChildAt(position - firstVisiblePosition).getTag();
                itemBinder.bindItem(position, item, itemViewType);
                break;
            }

        }
    }
}
