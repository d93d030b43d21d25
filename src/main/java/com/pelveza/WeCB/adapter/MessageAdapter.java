/*
 * Feeds message rows and month headers to a sticky-header list. Each row shows a message's type
 * description, title and creation time. Rows whose creation month matches share one header
 * labelled with that month.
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

public class MessageAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	List messages;
	Context context;

	public MessageAdapter(Context context, List messages) {
		this.context = context;
		this.messages = messages;

	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // A new layout and holder are inflated on every call; the convertView passed in is not
        // reused.
        MessageViewHolder holder = new MessageViewHolder(this);
		convertView = LayoutInflater.from(context)
				.inflate(R.layout.item_childview_message, null);
		holder.typeView = (TextView) convertView
				.findViewById(R.id.txt_messagetype_item_message);
		holder.titleView = (TextView) convertView
				.findViewById(R.id.txt_title_item_message);
		holder.timeView = (TextView) convertView
				.findViewById(R.id.txt_time_childview_message);
		convertView.setTag(holder);
        holder.typeView.setText(((MessageBean) messages.get(position)).getMsgTypeDesc());
		// Only type "22" changes the type label's background; other types keep the layout's color.
		if(((MessageBean) messages.get(position)).getMsgType().equals("22"))
		    holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.message_title_bg)) ;
        holder.titleView.setText(((MessageBean) messages.get(position)).getMsgTitle());
        holder.timeView.setText(((MessageBean) messages.get(position)).getCreateTimeString());
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// createTime holds epoch milliseconds as a string, and a non-numeric value makes parseLong
		// throw. The ID is the zero-based month plus 0x1234, so March gives 2 + 0x1234 = 0x1236;
		// the year is not part of it.
		Date date = new Date(Long.parseLong(((MessageBean) messages.get(position)).getCreateTime()));
		return date.getMonth() + 0x1234;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		TextView headerView =  (TextView) LayoutInflater.from(context).inflate( R.layout.message_head,null);
		Date date = new Date(Long.parseLong(((MessageBean) messages.get(position)).getCreateTime()));
		// getMonth is zero-based, hence the +1: March prints "3月".
		headerView.setText((date.getMonth()+1)+"月");
		return headerView;
	}
}
