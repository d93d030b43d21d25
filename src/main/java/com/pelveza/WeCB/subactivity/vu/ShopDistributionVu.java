/*
 * A shop distribution screen: two TextViews act as buttons whose clicks go to the base class's
 * listener, and setImg_promotion loads a promotion image into the ImageView.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.StringUtil;

public class ShopDistributionVu extends BaseVuImpl{
	private TextView link_distribution;
	private TextView img_distribution;
	private ImageView img_promotion;
	@Override
	protected void onViewCreate() {
		link_distribution = (TextView) getContentView().findViewById(R.id.link_distribution);
		img_distribution = (TextView) getContentView().findViewById(R.id.img_distribution);
		img_promotion = findImageView(R.id.img_promotion);
		link_distribution.setOnClickListener(this);
		img_distribution.setOnClickListener(this);
	}
	
	/**
	 * 设置店铺的推广图片
	 * @param img_path
	 */
	public void setImg_promotion(String img_path){
		// An image path that StringUtil finds empty is ignored. Otherwise the image is loaded
		// asynchronously with disk saving off and large-bitmap loading on, and a null bitmap
		// leaves the ImageView as it was.
		if (!StringUtil.stringIsNull(img_path)) {
			Config config = new Config();
			// 设置是否储存到本地
			config.setSaveToDisk(false);
			// 设置是否加载大图
			config.setLoadLargeBitmap(true);
			// 异步加载推广图片
			AsyncImageBufferLoader.getInstance().loadDrawable(img_promotion, img_path, new ImageCallBack2() {
				@Override
				public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
					if (bitmap != null) {

						imageView.setImageBitmap(bitmap);
					}
				}
			}, config);
		}
	}

}
