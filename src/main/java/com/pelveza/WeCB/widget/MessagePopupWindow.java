/*
 * Shows a full-width, content-high popup that holds a list inflated from pop_message, with
 * MessageTypeAdapter building rows from the given items and click listener. The item list is
 * passed to the adapter as the same object. Callers change that list and then call refresh to
 * redraw the rows.
 */
package com.pelveza.WeCB.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.MessageTypeAdapter;

import java.util.List;

public class MessagePopupWindow extends PopupWindow {

    /**
     * Fields are package-visible so MessageItemClickListener can read items and listener.
     */
    View contentView;
    ListView listView;
    MessageTypeAdapter adapter;
    List items;
    Context context;
    MessageSelectListener listener;

    AdapterView.OnItemClickListener itemClickListener = new MessageItemClickListener(this);

    public MessagePopupWindow(Context context, List items, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.items = items;

        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.pop_message, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(context.getResources().getDrawable(
                android.R.color.transparent));
        listView = (ListView) contentView.findViewById(R.id.lv_popmessage);

        adapter = new MessageTypeAdapter(context, this.items, clickListener);
        listView.setAdapter(adapter);
        // Makes the popup receive touches outside its bounds, which with the background set above
        // dismisses it.
        setOutsideTouchable(true);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
