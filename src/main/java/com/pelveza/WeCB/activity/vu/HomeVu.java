/*
 * Builds the header of a swipe-refresh list screen, holding a banner pager with a page indicator,
 * three data boards, four entrance buttons and an update-time label, and sends entrance clicks to
 * the callback by index 0 to 3. Callers fill it through the setter methods and attach it using
 * getHeadView. Entrance icons are read from local files and matched back to their view by the file
 * path stored as each view's tag. While the screen is resumed, a daemon timer posts a message
 * every 5 s to a handler, which moves the banner to the next page and wraps to the first.
 */
package com.pelveza.WeCB.activity.vu;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.fennotix.framework.mvp.impl.vu.SwipeListVuImpl;
import com.fennotix.image.Config;
import com.fennotix.image.NativeImageLoader;
import com.fennotix.ui.util.DisplayUtil;
import com.umeng.analytics.MobclickAgent;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.callback.HomeCallBACK;
import com.pelveza.WeCB.bean.DataBoardWrapper;
import com.pelveza.WeCB.bean.EntranceBean;
import com.pelveza.WeCB.util.Constants;
import com.pelveza.WeCB.view.DataBoardView;
import com.pelveza.WeCB.view.PagerIndicatorView;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeVu extends SwipeListVuImpl<HomeCallBACK> {

	ViewPager mPager;
	PagerIndicatorView mIndicatorView;

	TextView tv_title_dataBoard;
	TextView tv_dataTime;
	RelativeLayout rl_title;
	DataBoardView db1;
	DataBoardView db2;
	DataBoardView db3;

	TextView entrance1;
	TextView entrance2;
	TextView entrance3;
	TextView entrance4;

	TextView[] entrances;

	View headView;
	TextView tv_updateTime;

	@Override
	protected void onViewCreate() {
		super.onViewCreate();
		// Inflated without a parent, so nothing shows it until the caller attaches the view
		// returned by getHeadView.
		headView = View.inflate(getContext(), R.layout.layout_head_home, null);
		mPager = (ViewPager) headView.findViewById(R.id.vPager_home);

		// Sets the banner height to keep a 640:248 ratio to the screen width. For example, a 1080
		// px wide screen gives 248 * 1080 / 640 = 418.5, which is truncated to 418 px.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		float scr_width = dm.widthPixels;
		float mheight = 248f * scr_width / 640;
		mPager.getLayoutParams().height = (int) mheight;

		mPager = (ViewPager) headView.findViewById(R.id.vPager_home);
		rl_title = (RelativeLayout) headView.findViewById(R.id.rl_title_headview);
		tv_title_dataBoard = (TextView) headView.findViewById(R.id.txt_title_dataBoard);
		tv_dataTime = (TextView) headView.findViewById(R.id.txt_dataTime_home);
		tv_updateTime=(TextView) headView.findViewById(R.id.tv_time_home);
		db1 = (DataBoardView) headView.findViewById(R.id.db1_home);
		db2 = (DataBoardView) headView.findViewById(R.id.db2_home);
		db3 = (DataBoardView) headView.findViewById(R.id.db3_home);
		entrance1 = (TextView) headView.findViewById(R.id.tv1_entrance);
		entrance2 = (TextView) headView.findViewById(R.id.tv2_entrance);
		entrance3 = (TextView) headView.findViewById(R.id.tv3_entrance);
		entrance4 = (TextView) headView.findViewById(R.id.tv4_entrance);
		// The image callback searches this array for the entrance whose tag equals the path of a
		// loaded bitmap.
		entrances = new TextView[] { entrance1, entrance2, entrance3, entrance4 };

		mIndicatorView = (PagerIndicatorView) headView.findViewById(R.id.idt_banner);
		// The indicator is the page-change listener, so it follows both swipes and timer-driven
		// page changes.
		mPager.setOnPageChangeListener(mIndicatorView);
		
		entrance1.setOnClickListener(this);
		entrance2.setOnClickListener(this);
		entrance3.setOnClickListener(this);
		entrance4.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Each index is the entrance's position, which matches the order of the list passed to
		// setEntranceView.
		switch (v.getId()) {
		case R.id.tv1_entrance:
			getCallBack().onEntranceClick(0);
			
			break;
		case R.id.tv2_entrance:
			getCallBack().onEntranceClick(1);
			
			break;
		case R.id.tv3_entrance:
			getCallBack().onEntranceClick(2);
			
			break;
		case R.id.tv4_entrance:
			getCallBack().onEntranceClick(3);
			break;

		default:
			break;
		}
	}

	public void setViewPagerAdapter(PagerAdapter mAdapter) {
		mPager.setAdapter(mAdapter);
	}

	public ViewPager getBannerPager() {
		return mPager;
	}

	public void setDataBoardView(DataBoardWrapper data) {
		tv_title_dataBoard.setText(data.getTitles());
		tv_dataTime.setText(data.getDataTimeString());
		// The three boards are filled only when there are exactly three items; otherwise they keep
		// their old content, but the title and time are still updated.
		if (data.getDataInfoList().size() == 3) {
			db1.updateView(data.getDataInfoList().get(0));
			db2.updateView(data.getDataInfoList().get(1));
			db3.updateView(data.getDataInfoList().get(2));
		}

	}

	public void setIndicatorCount(int count) {
		mIndicatorView.setCount(count);
	}

	public View getHeadView() {
		return headView;
	}

	public void setEntranceView(List<EntranceBean> data) {
		// A null list, or one that does not hold exactly four items, leaves all entrances
		// unchanged.
		if (data != null && data.size() == 4) {
			updateEntrance(entrance1, data.get(0));
			updateEntrance(entrance2, data.get(1));
			updateEntrance(entrance3, data.get(2));
			updateEntrance(entrance4, data.get(3));
		}
	}

	public void updateEntrance(TextView entrance, EntranceBean data) {
		int size = DisplayUtil.dip2px(getContext(), 48f);
		// If no icon file exists at this path, the entrance keeps its previous text and drawable.
		File iconFile = new File(Constants.getIconUrl(getContext()) + "/" + data.getIcon());
		if (iconFile.exists()) {
			Config config = new Config(true);
			config.set(size, size);
			config.setTag(iconFile.getPath());
			config.setCreateScale(true);
			// The tag is set before loading so that a bitmap delivered later through callBack can
			// be matched to this view.
			entrance.setTag(iconFile.getPath());
			entrance.setText(data.getPrivilegeName());
			// A bitmap returned at once is applied here; callBack handles a bitmap that arrives
			// later for the same path.
			Bitmap icon = NativeImageLoader.getInstance().loadNativeImage(null, iconFile.getPath(), config, callBack);
			if (icon != null) {
				entrance.setCompoundDrawables(null, getTopIconDrawalbe(icon), null, null);
			}
		}
	}

	/**
	 * Bounds must be set because setCompoundDrawables does not size the drawable; without them the
	 * icon would not appear.
	 */
	private Drawable getTopIconDrawalbe(Bitmap icon) {
		Drawable drawable = new BitmapDrawable(getContext().getResources(), icon);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		return drawable;
	}

	/**
	 * The loader is given no ImageView, so this callback finds the target entrance by comparing
	 * the path with each entrance's tag.
	 */
	NativeImageLoader.NativeImageCallBack callBack = new NativeImageLoader.NativeImageCallBack() {

		@Override
		public void onImageLoaded(ImageView imageView, Bitmap bitmap, String path, Config config) {
			if (bitmap != null) {
				for (TextView entrance : entrances) {
					if (path != null && path.equals(entrance.getTag())) {
						entrance.setCompoundDrawables(null, getTopIconDrawalbe(bitmap), null, null);
					}
				}
			}
		}
	};

	@Override
	public void onAfterResume() {
		super.onAfterResume();
		// The null check stops a second timer from starting on repeated resumes.
		if (mTimer == null) {
			mTimer = new Timer(true);
			// Daemon timer: the first page change comes 5 s after resume, then one every 5 s.
			mTimer.schedule(new MyTask(), 5000, 5000);
		}
		MobclickAgent.onResume(getContext());
	}
	
	@Override
	public void onBeforePause() {
		// A cancelled Timer cannot be scheduled again, so it is set to null and the next resume
		// creates a new one.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		super.onBeforePause();
	}

	Timer mTimer = null;

	private class MyTask extends TimerTask {

		@Override
		public void run() {
			// Runs on the timer thread. For example, with 3 pages and page 2 showing, next becomes
			// 3, which equals the count, so it wraps to 0.
			int next = mPager.getCurrentItem() + 1;
			if (next == mPager.getAdapter().getCount()) {
				next = 0;
			}
			Message msg = Message.obtain();
			msg.what = CHANGE_PAGER;
			msg.arg1 = next;
			// The change is posted to the handler so that the ViewPager is updated on the
			// handler's thread rather than on the timer thread.
			mPagerSwitcher.sendMessage(msg);
		}
	}

	public static final int CHANGE_PAGER = 0x0101;
	Handler mPagerSwitcher = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == CHANGE_PAGER) {
				int item = msg.arg1;
				mPager.setCurrentItem(item, true);
			}
		}
	};
	public void updateTime(String time){
		tv_updateTime.setText(getString(R.string.update_at)+time);
		animateTimeView();
	}
	private void animateTimeView() {
		// Fades the label from fully visible to transparent over 2000 ms. It stays hidden until
		// the next updateTime call shows it again.
		Animator anim = ObjectAnimator.ofFloat(tv_updateTime, "alpha", 1, 0).setDuration(2000);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}
}
