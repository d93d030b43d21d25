/*
 * Fills a list of contacts with a name and, when a profile path is present, an avatar loaded by
 * URL. getView inflates a row, sets the name and starts an image load tagged with the URL plus the
 * position. The shared callback scales each loaded bitmap to a square as wide as its ImageView
 * before showing it.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.ContactBean;
import com.pelveza.WeCB.util.BitmapUtil;
import com.pelveza.WeCB.util.StringUtil;

import java.util.List;

public class ContactAdapter extends BaseAdapter{

	
	List<ContactBean> contactList;
	
	Context context;
	
	public ContactAdapter(List<ContactBean> contactList , Context c){
		this.contactList = contactList;
		
		context = c;
	}
	
	@Override
	public int getCount() {
		return contactList.size();
	}

	@Override
	public Object getItem(int position) {
		return contactList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		viewH mHolder = new viewH();
		
		// The convertView passed in is replaced, so each call inflates the row and looks up its
		// views anew.
		convertView = LayoutInflater.from(context).inflate(R.layout.item_contact, null);
		
		mHolder.iv_avator = (ImageView) convertView.findViewById(R.id.iv_avator_contactLv);
		mHolder.tv_name = (TextView) convertView.findViewById(R.id.txt_name_contactLv);
		
		convertView.setTag(mHolder);
		
		
		mHolder.tv_name.setText(contactList.get(position).getRealName());
		
		
		String profile = contactList.get(position).getProfile();
		// With a null or empty profile no load is started, and the avatar keeps the layout's
		// default image.
		if(!StringUtil.stringIsNull(profile)){
			String iconUr = "http://mobile.shop.example/" + profile;
			// The URL plus the position; the view and the config carry the same value.
			String tag = iconUr + position;
			
			mHolder.iv_avator.setTag(tag);
			
			Config config = new Config(true).setTag(tag);
			AsyncImageBufferLoader.getInstance().loadDrawable(mHolder.iv_avator, iconUr, mImageCallback, config);
		}
		
		return convertView;
	}

	
	/**
	 * Holds the two views of one row and is stored as that row's tag.
	 */
	private class viewH{
		ImageView iv_avator ;
		TextView tv_name;
	}
	
	
	ImageCallBack2 mImageCallback = new ImageCallBack2() {
		
		@Override
		public void onImageLoaded(ImageView imageView, Bitmap bitmap,
				Config config) {
			// A null bitmap is ignored. The width is used for both sides, so a view 120 pixels
			// wide gets a 120 by 120 bitmap.
			if(bitmap != null){
				bitmap = BitmapUtil.zoom(bitmap, imageView.getWidth(), imageView.getWidth());
				imageView.setImageBitmap(bitmap);
			}
		}
	};

}
