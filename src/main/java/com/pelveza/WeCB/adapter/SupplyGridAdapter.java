/*
 * Binds ContactBean items to grid cells that show the real name and an avatar, recycling cells
 * through a Holder kept in the view tag. When a profile image name exists, the avatar is requested
 * from a fixed image host through AsyncImageBufferLoader, and mImageCallback scales the result to
 * the view's size. Otherwise a placeholder drawable is scaled to 90 dp square and shown.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.pelveza.WeCB.util.ImageUtil;
import com.pelveza.WeCB.util.StringUtil;

import java.util.List;

public class SupplyGridAdapter extends BaseAdapter{

	List<ContactBean> dataList;
	Context c;

	public SupplyGridAdapter(List<ContactBean> dataList, Context c) {
		this.dataList = dataList;
		this.c = c;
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
		Holder mHolder;
		if(convertView == null){
			mHolder = new Holder();
			convertView = LayoutInflater.from(c).inflate(R.layout.item_gridview_myservice, null);
			mHolder.tv_data1 = (TextView) convertView.findViewById(R.id.txt_service_item_service);
			mHolder.iv_avator = (ImageView) convertView.findViewById(R.id.iv_avator_item_serivce);
			convertView.setTag(mHolder);
		}else{
			mHolder = (Holder) convertView.getTag();
		}
		
		mHolder.tv_data1.setText(dataList.get(position).getRealName());
		
		String profile = dataList.get(position).getProfile();
		// The profile name decides the branch: non-empty loads from the network, empty or null
		// shows the placeholder.
		if(!StringUtil.stringIsNull(profile)){
			String iconUr = "http://img.demo.example/"
				+ profile;
			// URL plus position gives a tag unique per cell; the same string goes on the view and
			// into the Config.
			String tag = iconUr+position;
			mHolder.iv_avator.setTag(tag);
			// Here the avatar is set by mImageCallback rather than from loadDrawable's return
			// value.
			AsyncImageBufferLoader.getInstance().loadDrawable(mHolder.iv_avator, iconUr, mImageCallback, new Config(true).setTag(tag));
		}else{
			// The placeholder is squared to 90 dp converted to pixels by ImageUtil.dip2px.
			int size = ImageUtil.dip2px(c, 90);
			Drawable dr = ImageUtil.zoomDrawable(c.getResources().getDrawable(R.drawable.waiting), size, size);
			// A null result from zoomDrawable leaves the view's current image in place.
			if (dr != null) {
			    mHolder. iv_avator.setImageDrawable(dr);
			}
		}
		
		
		return convertView;
	}
	
	private class Holder{
		ImageView iv_avator;
		TextView tv_data1;
	}
	
	ImageCallBack2 mImageCallback = new ImageCallBack2() {
		
		@Override
		public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
			if (imageView != null) {
				// Scales to the view's own width and height; a null result from zoom leaves the
				// current image untouched.
				Bitmap newBitmap = BitmapUtil.zoom(bitmap,imageView.getWidth(),imageView.getHeight());
				if(newBitmap != null)
				imageView.setImageBitmap(newBitmap);
			}
		}
	};
}
