/*
 * Forwards an item click in the popup's list to the popup's selection listener, together with the
 * popup's item list and the clicked position.
 */
package com.pelveza.WeCB.widget;

import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessagePopupWindow owner;

    MessageItemClickListener(MessagePopupWindow owner)
    {
        this.owner = owner;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        owner.listener.onMessageSelected(owner.items, position);
    }
}
