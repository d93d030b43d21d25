/*
 * Drives the home screen's header. onViewReady inflates a head view holding a banner pager with a
 * page indicator, a four-column grid, a three-panel data board and a coupon panel, and the setters
 * fill these in later, so every setter needs onViewReady to have run. While the fragment is
 * resumed, a Timer runs HomeBannerTask every 5 seconds; the task posts the next page to
 * bannerHandler, and the handler moves the pager. A tap on the coupon prompt goes to the presenter
 * as a LoadingView, and a tap on the delete button only slides the panel away.
 */
package com.pelveza.WeCB.activity.ui;

import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.SwipeListBaseView;
import com.fennotix.framework.ui.decoration.GridItemDecoration;
import com.fennotix.framework.ui.listener.Refreshable;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.LoadingView;
import com.pelveza.WeCB.util.SlideAnimation;
import com.pelveza.WeCB.bean.DataBoardWrapper;
import com.pelveza.WeCB.view.DataBoardView;
import com.pelveza.WeCB.view.PagerIndicatorView;

import java.util.Timer;

public class HomeFragment extends SwipeListBaseView {
	ViewPager viewPager;
	PagerIndicatorView bannerIndicator;
	/**
	 * Holds a timer only between onResume and onPause. The null check in onResume stops a second
	 * timer from starting.
	 */
	Timer bannerTimer = null;
	/**
	 * The banner task posts here, so the page change runs on this handler's looper and not on the
	 * timer thread.
	 */
	Handler bannerHandler = new HomeBannerHandler(this);

	RelativeLayout titleLayout;
	TextView titleText;
	TextView dataTimeText;
	TextView updateTimeText;
	RecyclerView recyclerView;
	View dataBoardLayout;
	View headView;
	FrameLayout couponLayout;
	ImageView deleteCouponButton;
	TextView couponPromptText;
	DataBoardView dataBoard1;
	DataBoardView dataBoard2;
	DataBoardView dataBoard3;

	/**
	 * Returns null until onViewReady has inflated the header.
	 */
	public View getHeadView() {
		return headView;
	}

	/**
	 * One grid cell is a quarter of the screen width in pixels, so a 1080-pixel-wide screen gives
	 * 270.
	 */
	int gridItemSize;

	/**
	 * Only recomputes the grid height, so call it after the grid adapter's item count changes.
	 */
	public void refreshLayout() {
		updateGridHeight();
	}

	public void showCoupon() {
		couponLayout.setVisibility(View.VISIBLE);
	}

	public void hideCoupon() {
		couponLayout.setVisibility(View.GONE);
	}

	/**
	 * Plays a 200 ms slide on the coupon panel. Unlike hideCoupon, it does not set the panel's
	 * visibility itself.
	 */
	public void dismissCoupon() {
		SlideAnimation slideAnimation = new SlideAnimation(couponLayout, 1);
		slideAnimation.setDuration(200);
		couponLayout.startAnimation(slideAnimation);
	}

	public void setPagerAdapter(PagerAdapter pagerAdapter) {
		viewPager.setAdapter(pagerAdapter);
	}

	public void setGridAdapter(RecyclerView.Adapter gridAdapter) {
		recyclerView.setAdapter(gridAdapter);
	}

	/**
	 * The title and data time are always set. The three board views are filled only when exactly
	 * three entries arrive; any other count, including zero, hides the whole board section.
	 */
	public void setDataBoard(DataBoardWrapper dataBoard) {
		titleText.setText(dataBoard.getTitles());
		dataTimeText.setText(dataBoard.getDataTimeString());
		if (dataBoard.getDataInfoList().size() == 3) {
			showDataBoard();
			this.dataBoard1.updateView(dataBoard.getDataInfoList().get(0));
			this.dataBoard2.updateView(dataBoard.getDataInfoList().get(1));
			this.dataBoard3.updateView(dataBoard.getDataInfoList().get(2));
		} else
			dataBoardLayout.setVisibility(View.GONE);
	}

	public void setUpdateTime(String updateTime) {
		updateTimeText.setText(getString2(R.string.update_at) + updateTime);
	}


	@Override
	protected void onViewReady() {
		super.onViewReady();
		gridItemSize = getContext().getResources().getDisplayMetrics().widthPixels / 4;
		// Inflated with no parent, so the caller gets it through getHeadView to place it.
		headView = View.inflate(getContext(), R.layout.layout_head_home, null);
		viewPager = (ViewPager) headView.findViewById(R.id.vPager_home);

		recyclerView = (RecyclerView) headView.findViewById(R.id.recycler_view);
		// Four columns, matching the quarter-width gridItemSize that updateGridHeight relies on.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
		recyclerView.addItemDecoration(new GridItemDecoration(getContext(), getResources2().getColor(R.color.light_gray)));

		titleLayout = (RelativeLayout) headView.findViewById(R.id.rl_title_headview);
		titleText = (TextView) headView.findViewById(R.id.txt_title_dataBoard);
		dataTimeText = (TextView) headView.findViewById(R.id.txt_dataTime_home);
		updateTimeText = (TextView) headView.findViewById(R.id.tv_time_home);
		couponPromptText = (TextView) headView.findViewById(R.id.tv_coupon_prompt_home);
		couponLayout = (FrameLayout) headView.findViewById(R.id.layout_coupon);
		deleteCouponButton = (ImageView) headView.findViewById(R.id.delete_coupon);
		dataBoard1 = (DataBoardView) headView.findViewById(R.id.db1_home);
		dataBoard2 = (DataBoardView) headView.findViewById(R.id.db2_home);
		dataBoard3 = (DataBoardView) headView.findViewById(R.id.db3_home);
		dataBoardLayout = headView.findViewById(R.id.layout_data_board);
		bannerIndicator = (PagerIndicatorView) headView.findViewById(R.id.idt_banner);
		// The indicator is the page-change listener, so it follows both swipes and the page
		// changes driven by the timer.
		viewPager.setOnPageChangeListener(bannerIndicator);

		couponPromptText.setOnClickListener(this);
		deleteCouponButton.setOnClickListener(this);
	}

	@Override
	public void onPause() {
		// A cancelled java.util.Timer cannot be scheduled again, so the field is cleared and
		// onResume builds a new one.
		if (bannerTimer != null) {
			bannerTimer.cancel();
			bannerTimer = null;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerTimer == null) {
			// Daemon thread; the first advance comes after 5 seconds and then one every 5 seconds.
			bannerTimer = new Timer(true);
			bannerTimer.schedule(new HomeBannerTask(this), 5000, 5000);
		}
		com.umeng.analytics.MobclickAgent.onResume(getContext());
	}

	public void setBannerCount(int size) {
		bannerIndicator.setCount(size);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// The presenter must be a LoadingView, as set through setLoadListener, or this cast
			// fails.
			case R.id.tv_coupon_prompt_home:
				((LoadingView) getPresenter()).openNewCoupon();
				break;
			case R.id.delete_coupon:
				dismissCoupon();
				break;
			default:
				break;
		}
	}

	/**
	 * Gives one row of gridItemSize for 1 to 4 items, two rows for more than 4, and 0 for none.
	 * With 270-pixel cells, 6 items give 540 and 3 give 270.
	 */
	public void updateGridHeight() {
		// Reads the adapter's count, so setGridAdapter must have been called first.
		ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
		params.height = recyclerView.getAdapter().getItemCount() > 4 ? gridItemSize * 2 : gridItemSize;
		// This check comes after the ternary and overrides its one-row result when there are no
		// items.
		if (recyclerView.getAdapter().getItemCount() == 0)
			params.height = 0;

		recyclerView.setLayoutParams(params);
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	/**
	 * The coupon prompt's tap goes to this listener.
	 */
	public void setLoadListener(LoadingView listener) {
		setPresenter(listener);
	}

	/**
	 * Asked to load the next page when the list is scrolled to its end.
	 */
	public void setRefreshable(Refreshable refreshable) {
		setLoadMoreListener(refreshable);
	}

	public void stopRefresh(int delayMillis) {
		completeRefreshDelayed(delayMillis);
	}

	public void hideDataBoard() {
		dataBoardLayout.setVisibility(View.GONE);
	}

	public void showDataBoard() {
		dataBoardLayout.setVisibility(View.VISIBLE);
	}
}
