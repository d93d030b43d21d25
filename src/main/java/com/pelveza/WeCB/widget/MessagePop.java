/*
 * A full-width popup that lists message types through a MsgPopAdapter, which also receives a click
 * listener for views inside each row. Taps on a row are forwarded to an optional
 * onMsgTypeClickListener together with the list and the tapped position. notifyDataChanged lets
 * the owner refresh the rows after the data changes.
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
import com.pelveza.WeCB.adapter.MsgPopAdapter;
import com.pelveza.WeCB.bean.MessageTypeBean;

import java.util.List;

public class MessagePop extends PopupWindow {
    List<MessageTypeBean> dataList;
    View view;
    Context c;
    ListView list;
    MsgPopAdapter mAdapter;
    onMsgTypeClickListener mTypeClickListener;
    AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            // The listener gets the whole list and the position and picks the tapped item itself.
            if (mTypeClickListener != null) {
                mTypeClickListener.onMsgTypeClick(dataList, position);
            }

        }
    };

    public MessagePop(Context c, List<MessageTypeBean> dataList,
            View.OnClickListener mClickListener) {
        super(c);
        this.c = c;
        this.dataList = dataList;
        view = LayoutInflater.from(c).inflate(R.layout.pop_message, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(c.getResources().getDrawable(
                android.R.color.transparent));
        list = (ListView) view.findViewById(R.id.lv_popmessage);
        mAdapter = new MsgPopAdapter(c, this.dataList, mClickListener);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(mItemClickListener);
        // With a background drawable set, touches outside the popup dismiss it.
        setOutsideTouchable(true);
    }

    public void setonMsgTypeClickListener(onMsgTypeClickListener listener) {
        // A null listener is ignored, so once a listener is set it cannot be removed through this
        // method.
        if (listener != null) {
            mTypeClickListener = listener;
        }

    }

    public interface onMsgTypeClickListener {
        public void onMsgTypeClick(List<MessageTypeBean> dataList, int position);
    }

    public void notifyDataChanged() {
        mAdapter.notifyDataSetChanged();

    }
}
