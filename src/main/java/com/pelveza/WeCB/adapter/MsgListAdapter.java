/*
 * Adapts a message list for a sticky-header list through StickyListHeadersAdapter, grouping
 * messages under month headers. getView builds a row for each message with its type, title and
 * time, and colours the type label when the type equals LOW_STOCKED_TYPE. getHeaderId and
 * getHeaderView both read the create time as a millisecond string and take its month, so rows with
 * the same header id share one header.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.MessageBean;

import java.util.Date;
import java.util.List;

public class MsgListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    Context context;
    List<MessageBean> dataList;

    public MsgListAdapter(Context c, List<MessageBean> dataList) {
        context = c;
        this.dataList = dataList;
    }

    /**
     * Compared with getMsgType; rows that match get the message_title_bg background on their type
     * label.
     */
    public static final String LOW_STOCKED_TYPE = "22";

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder mHolder = new viewHolder();
        // A new row is inflated on every call, so the background colour set below for one message
        // never carries over to another.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_childview_message, null);
        mHolder.tv_type = (TextView) convertView.findViewById(R.id.txt_messagetype_item_message);
        mHolder.tv_title = (TextView) convertView.findViewById(R.id.txt_title_item_message);
        mHolder.tv_time = (TextView) convertView.findViewById(R.id.txt_time_childview_message);
        convertView.setTag(mHolder);
        mHolder.tv_type.setText(dataList.get(position).getMsgTypeDesc());
        if (dataList.get(position).getMsgType().equals(LOW_STOCKED_TYPE)) {
            mHolder.tv_type.setBackgroundColor(context.getResources().getColor(R.color.message_title_bg));
        }
        mHolder.tv_title.setText(dataList.get(position).getMsgTitle());
        mHolder.tv_time.setText(dataList.get(position).getCreateTimeString());
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TextView head = (TextView) LayoutInflater.from(context).inflate(R.layout.message_head, null);
        // The create time must be a numeric string of epoch milliseconds, or Long.parseLong
        // throws. getMonth is zero-based, so 1 is added before "月" is appended.
        Date date = new Date(Long.parseLong(dataList.get(position).getCreateTime()));
        head.setText((date.getMonth() + 1) + "月");
        return head;
    }

    private class viewHolder {
        TextView tv_type;
        TextView tv_title;
        TextView tv_time;
    }

    @Override
    public long getHeaderId(int position) {
        // The id depends only on the month number plus a fixed offset, so messages from the same
        // month of different years get the same header id.
        Date date = new Date(Long.parseLong(dataList.get(position).getCreateTime()));
        return date.getMonth() + 4660;
    }
}
