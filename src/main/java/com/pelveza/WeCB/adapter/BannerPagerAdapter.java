/*
 * Builds the pages of a banner ViewPager from a list of news items, and opens a browser screen
 * when a page is tapped. onCreateView makes a stretched ImageView that uses this adapter as its
 * click listener. onBindView turns the item's icon path into a URL and hands it to
 * loadImageFromNet, which sets a bitmap at once if the loader returns one and otherwise leaves it
 * to the shared callback. A click looks up the pager's current item rather than the tapped view,
 * so it relies on the tapped page being the one on screen.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.ui.util.RecyclerViewPagerAdapter;
import com.pelveza.WeCB.bean.NewsBean;
import com.pelveza.WeCB.subactivity.WebBrowser;

import java.util.List;

public class BannerPagerAdapter extends RecyclerViewPagerAdapter implements View.OnClickListener{

	
	/**
	 * Sent as the "moduleType" extra with every click, next to the item itself.
	 */
	private static final String NEWS_MODULE = "2";

	List<NewsBean> mList;

	Context context;

	public BannerPagerAdapter(ViewPager mViewPager, Context context,
			List<NewsBean> mList) {
		super(mViewPager);

		this.mList = mList;
		this.context = context;
	}

	@Override
	public int getViewType(int position) {
		// Every page uses the same view type, so any created ImageView can be bound to any
		// position.
		return 0;
	}

	@Override
	public View onCreateView(ViewGroup container, int position) {

		ImageView image = new ImageView(context);
		image.setOnClickListener(this);
		image.setScaleType(ImageView.ScaleType.FIT_XY);

		return image;
	}

	@Override
	public void onBindView(int position, View view) {
		NewsBean mBean = mList.get(position);
		String img = mBean.getNewsIcon();
		String imgUrl = "http://mobile.shop.example/" + img;
		// The tag is the URL followed by the position, so two pages showing the same picture still
		// carry different tags.
		String tag = imgUrl + position;
		loadImageFromNet((ImageView) view, imgUrl, tag);

	}

	private void loadImageFromNet(ImageView image , String url, String tag) {
		// The view tag is set before loading starts and is the same value given to the config.
		image.setTag(tag);

		Config config = new Config(true);
		config.setTag(tag);

		Bitmap bitmap = AsyncImageBufferLoader.getInstance().loadDrawable(image, url, callback, config); 

		// A null result means no bitmap came back at once. The view then keeps what it showed
		// until the callback sets an image.
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		} 
	}

	ImageCallBack2 callback = new ImageCallBack2() {

		@Override
		public void onImageLoaded(ImageView imageView, Bitmap bitmap,
				Config config) {
			
			if(imageView != null){
				imageView.setImageBitmap(bitmap);
			}
		}
	};

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public void onClick(View v) {
		// All pages share this listener, so the item comes from the pager's current position, not
		// from the clicked view.
		int position = mViewPager.getCurrentItem();
		NewsBean mBean = mList.get(position);

		Intent intent = new Intent(context, WebBrowser.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("UrlBean", mBean);
		intent.putExtra("moduleType", NEWS_MODULE);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

}
