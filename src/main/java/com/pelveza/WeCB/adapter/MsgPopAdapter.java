/*
 * Backs a list popup of message types, where each row shows a bean's description and an icon
 * decoded from a local file. Tapping the text hands the bean to a listener supplied by the caller.
 * getView reuses row views through a Holder kept in the view tag, so every bind must reset both
 * fields; that is why every icon miss sets a null bitmap instead of leaving the old one.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.MessageTypeBean;
import com.pelveza.WeCB.util.Constants;
import com.pelveza.WeCB.util.StringUtil;

import java.io.File;
import java.util.List;

public class MsgPopAdapter extends BaseAdapter {

	Context c;
	List<MessageTypeBean> dataList;
	View.OnClickListener mClickListener;
	
	/**
	 * The click listener is shared by all rows; it identifies the tapped row only through the tag
	 * set in getView.
	 */
	public MsgPopAdapter(Context c, 
			List<MessageTypeBean> dataList,
			View.OnClickListener mClickListener){
		this.c= c;
		this.dataList= dataList;
		this.mClickListener = mClickListener;
	}
	
	@Override
	public int getCount() {
		return dataList.size() ;
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position) ;
	}

	@Override
	public long getItemId(int position) {
		return position ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView == null){
			holder = new Holder();
			convertView = LayoutInflater.from(c).inflate(R.layout.item_messagepop,null);
			holder.tv_msgtype = (TextView) convertView.findViewById(R.id.txt_messagepop);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon_msgpop);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		holder.tv_msgtype.setText(dataList.get(position).getDesc());
		// The bean is stored as the text view's tag so the shared listener can recover which
		// message type was tapped from the clicked view alone.
		holder.tv_msgtype.setTag(dataList.get(position));
		holder.tv_msgtype.setOnClickListener(mClickListener);
		
		// An empty icon name and an icon file that is not on disk both clear the image, so a
		// recycled row never keeps the previous row's icon; decoding runs synchronously on the
		// calling thread.
		String icon = dataList.get(position).getIcon();
		if(StringUtil.stringIsNull(icon)){
			holder.icon.setImageBitmap(null);
		}else{
			// The path is the directory from Constants.getIconUrl, a slash, then the bean's icon
			// name, e.g. icon "a.png" under directory D gives D/a.png.
			File iconFile = new File(Constants.getIconUrl(c) + "/" + icon);
			if(iconFile.exists()){
				Bitmap iconBitmap = BitmapFactory.decodeFile(iconFile.getPath());
				holder.icon.setImageBitmap(iconBitmap);
			}else{
				holder.icon.setImageBitmap(null);
			}
		}
		return convertView;
	}
	private class Holder {
		TextView tv_msgtype ;
		ImageView icon;
	}
}
