/*
 * Row view for a new team member: avatar, name and month-day date. setNewTeam() fills the name and
 * a date formatted from the user's creation time, and asks the shared async image loader for the
 * avatar. A bitmap returned at once is shown directly; otherwise the callback sets it when loading
 * ends.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.TransShopUser;
import com.pelveza.WeCB.util.DateUtils;

public class NewTeamView extends FrameLayout {
	ImageView photo;
	TextView tv_name;
	TextView tv_time;
	
	public NewTeamView(Context context){
		this(context, null);
	}

	/**
	 * Writes to this view's photo rather than the passed ImageView; a null bitmap leaves the
	 * current image in place.
	 */
	protected ImageCallBack2 mCallBack = new ImageCallBack2() {
		@Override
		public void onImageLoaded(ImageView imageView, Bitmap bitmap,
				Config config) {
			if (bitmap != null) {
				photo.setImageBitmap(bitmap);
			}

		}
	};
	
	public NewTeamView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view  =View.inflate(context, R.layout.view_new_team, null);
		addView(view);
		photo = (ImageView) view.findViewById(R.id.photo_new_team);
		tv_name = (TextView) view.findViewById(R.id.tv_name_new_team);
		tv_time = (TextView) view.findViewById(R.id.tv_time_new_team);
		
	}
	
	public void setNewTeam(TransShopUser user){
		// A null user leaves all three fields as an earlier call set them.
		if(user!=null){
			loadPhoto(user.getWxHeaderUrl());
			tv_name.setText(user.getName());
			tv_time.setText(DateUtils.parseTimeMillis(user.getCreateTime(), "MM-dd"));
		}
	}
	
	private void loadPhoto(String url) {
		if (url != null) {
			Config config = new Config(true);
			config.setSaveToDisk(false);
			Bitmap bitmap = AsyncImageBufferLoader.getInstance().loadDrawable(
					photo, url, mCallBack, config);
			if (bitmap != null) {
				photo.setImageBitmap(bitmap);
			}
		}
	}
}
