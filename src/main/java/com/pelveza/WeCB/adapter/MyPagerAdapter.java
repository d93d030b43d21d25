/*
 * Feeds a ViewPager of news banner images, one ImageView per page, cached by position in a
 * SparseArray and filled from a remote URL through AsyncImageBufferLoader. instantiateItem and
 * destroyItem keep that array in step with the pager: a view is stored when its page is added and
 * deleted when the page is destroyed. A tap opens WebBrowser with the NewsBean of the pager's
 * current item. getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes the pager
 * rebuild every page.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.umeng.analytics.MobclickAgent;
import com.pelveza.WeCB.bean.NewsBean;
import com.pelveza.WeCB.subactivity.WebBrowser;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter implements View.OnClickListener {

	List<NewsBean> mList;
	ViewPager mViewPager;
	SparseArray<ImageView> mViewHolder;
	Context mContext;

	private static final String NEWS_MODULE="2";
	
	public MyPagerAdapter(Context context, List<NewsBean> mList,
			ViewPager mViewPager) {
		super();
		this.mList = mList;
		this.mContext = context;
		this.mViewPager = mViewPager;
		this.mViewHolder = new SparseArray<ImageView>();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * The ViewGroup overload keeps PagerAdapter's base behaviour, which forwards to the View
	 * overload below, so page creation lives in one place.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// An ImageView still held for this position is reused; the click listener and FIT_XY
		// scaling are set only when a new view is created.
		ImageView image = mViewHolder.get(position);
		if (image == null) {
			image = new ImageView(mContext);
			image.setOnClickListener(this);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			mViewHolder.put(position, image);
		}

		NewsBean mBean = mList.get(position);
		String img = mBean.getNewsIcon();
		String imgUrl = "http://img.demo.example/" + img;
		// The tag joins URL and position, e.g. icon "a.jpg" at position 2 gives the URL followed
		// by "2", so two pages showing the same image still get distinct tags.
		String tag = imgUrl + position;
		loadImageFromNet(image, imgUrl, tag);
		((ViewPager) container).addView(image);
		return image;
	}
	/**
	 *	ImageLoader 下载图片
	 */
	private void loadImageFromNet(ImageView image, String url, String tag) {
		// The view and the Config carry the same tag; a bitmap the loader returns at once is set
		// here, otherwise the callback sets it later.
		image.setTag(tag);
		Config config = new Config(true);// true是保存图片
		config.setTag(tag);
		Bitmap bitmap = AsyncImageBufferLoader.getInstance().loadDrawable(image, url,callback, config);
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		}
	}
	/**
	 * Sets the bitmap on whatever view the loader passes back, without comparing tags.
	 */
	ImageCallBack2 callback = new ImageCallBack2() {
		@Override
		public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
			if (imageView != null) {
				imageView.setImageBitmap(bitmap);
			}
		}
	};
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cached view for the position is removed, not the passed object, and dropped from the
		// array so the next instantiateItem for that position builds a fresh ImageView.
		container.removeView(mViewHolder.get(position));
		mViewHolder.delete(position);
	}

	@Override
	public void onClick(View v) {
		// Every page shares this listener, so the bean is taken from the pager's current item
		// rather than from the clicked view; the event is logged before WebBrowser starts with the
		// bean under "UrlBean" and moduleType NEWS_MODULE.
		int position = mViewPager.getCurrentItem();
		NewsBean mBean = mList.get(position);
		
		MobclickAgent.onEvent(mContext, "bannel");
		Intent intent = new Intent(mContext,WebBrowser.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("UrlBean", mBean);
		intent.putExtra("moduleType", NEWS_MODULE);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}
}
