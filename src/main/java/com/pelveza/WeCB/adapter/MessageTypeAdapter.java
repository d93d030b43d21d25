/*
 * Lists message types, each row showing a description and an optional icon read from the local
 * icon cache. Rows reuse convertView and keep a MessageTypeViewHolder as its tag. The description
 * view carries its type bean as its tag and uses the click listener given at construction, so one
 * listener serves all rows.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.MessageTypeBean;
import com.pelveza.WeCB.util.FilePaths;
import com.pelveza.WeCB.util.TextChecks;

import java.io.File;
import java.util.List;

public class MessageTypeAdapter extends BaseAdapter {


	List items;
	Context context;
	View.OnClickListener clickListener;

	public MessageTypeAdapter(Context context, List items, View.OnClickListener clickListener) {
		this.context = context;
		this.items = items;
        this.clickListener = clickListener;
	}

	@Override
	public int getCount() {
		return items.size();
	}


    @Override
    public Object getItem(int position) {
		return items.get(position);
    }

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        MessageTypeViewHolder holder;
		// The first use of a row view inflates the layout and stores the holder; later calls read
		// the holder back from the tag.
		if (null == convertView) {
        holder = new MessageTypeViewHolder(this);
		convertView = LayoutInflater.from(context).inflate(R.layout.item_messagepop, null);
		holder.descView = (TextView) convertView.findViewById(R.id.txt_messagepop);
        holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon_msgpop);
        convertView.setTag(holder);
        } else {
            holder = (MessageTypeViewHolder) convertView.getTag();
        }
        holder.descView.setText(((MessageTypeBean) items.get(position)).getDesc());
        holder.descView.setTag(items.get(position));
        holder.descView.setOnClickListener(clickListener);
        String icon = ((MessageTypeBean) items.get(position)).getIcon();
        // Clearing the icon here stops a reused row from showing the previous type's bitmap.
        if (TextChecks.isEmpty(icon)) {
            holder.iconView.setImageBitmap(null);
        } else {
            // The icon is read from the local icon cache and decoded on each bind. When the file
            // is absent the icon view is cleared.
            File file = new File(FilePaths.getIconCacheDir(context) + "/" + icon);
            if (file.exists()) {
                // Decoding runs on the calling thread during getView.
                holder.iconView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            } else {
                holder.iconView.setImageBitmap(null);
            }
        }
		return convertView;
	}
}
