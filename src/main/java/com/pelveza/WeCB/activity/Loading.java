package com.pelveza.WeCB.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.pelveza.WeCB.Manager.StartPageCache;
import com.pelveza.WeCB.R;

import java.io.File;

/**
 * 启动画面：全屏盖在主界面（或登录界面）上，显示缓存的启动页图片，停留片刻后淡出，动画结束时关闭
 */
public class Loading extends Activity {

	/** 启动页停留时间 */
	static final long SHOW_TIME = 2000;
	/** 淡出动画时间 */
	static final long FADE_TIME = 500;

	View rootView;
	Handler handler = new Handler();

	Runnable closeRunnable = new Runnable() {
		@Override
		public void run() {
			ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f);
			animator.setDuration(FADE_TIME);
			animator.addListener(new LoadingCloseListener(Loading.this));
			animator.start();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		rootView = findViewById(R.id.layout_loading);
		showStartPage((ImageView) findViewById(R.id.iv_loading));
		handler.postDelayed(closeRunnable, SHOW_TIME);
	}

	/**
	 * 有缓存的启动页图片时显示它，否则保留布局中的默认图片
	 */
	void showStartPage(ImageView imageView) {
		String path = StartPageCache.getLoadingFilePath(this);
		if (path != null && new File(path).exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			if (bitmap != null) {
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setImageBitmap(bitmap);
			}
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(closeRunnable);
		super.onDestroy();
	}
}
