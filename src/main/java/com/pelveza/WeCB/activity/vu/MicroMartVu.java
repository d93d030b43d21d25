/*
 * Drives a shop dashboard inside a swipe-refresh layout. It has menu tiles, sales figures, an
 * auto-rotating banner, and a team section that is inflated from a ViewStub only when first
 * needed. A prompt view and the swipe layout take turns being visible: showWeixinPromptView shows
 * the prompt and showContentView shows the content. Every click is forwarded to the callback. Like
 * the home screen, a daemon timer started on resume and cancelled on pause advances the banner
 * every 5 s through a handler.
 */
package com.pelveza.WeCB.activity.vu;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.fennotix.framework.mvp.impl.vu.SwipeListVuImpl;
import com.umeng.analytics.MobclickAgent;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.callback.MicroMartCallBack;
import com.pelveza.WeCB.bean.TransShopUser;
import com.pelveza.WeCB.view.NewTeamView;
import com.pelveza.WeCB.view.PagerIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MicroMartVu extends SwipeListVuImpl<MicroMartCallBack> {

	FrameLayout mPromptView;

	View mLayoutEdit, mLayoutSetting, mLayoutPreView, mLayoutDistribution;

	View mLayoutTeams;
	ViewPager mViewPager;
	ViewStub mVs;
	PagerIndicatorView mIndicatorView;
	ScrollView mScrollView;

	TextView tv_day;
	TextView tv_week;
	TextView tv_month;
	TextView tv_fact;
	TextView tv_time;

	boolean isInflate;

	TextView tv_bindWeixin;

	List<NewTeamView> mTeamViews;
	
	TextView tv_moreTeam;
	TextView tv_moreProduct;

	@Override
	protected void onViewCreate() {
		tv_moreTeam=findTextView(R.id.tv_moreTeam_mart);
		tv_moreProduct=findTextView(R.id.tv_moreProduct_mart);
		mLayoutEdit = getContentView().findViewById(R.id.micro_edit);
		mLayoutSetting = getContentView().findViewById(R.id.micro_setting);
		mLayoutPreView = getContentView().findViewById(R.id.micro_preview);
		mLayoutDistribution = getContentView().findViewById(R.id.micro_distribution);
		mScrollView = (ScrollView) findViewById(R.id.scrollView);
		mViewPager = (ViewPager) findViewById(R.id.vPager_mart);
		mIndicatorView = (PagerIndicatorView) findViewById(R.id.idt_banner);
		mViewPager.setOnPageChangeListener(mIndicatorView);

		// The stub is inflated the first time setNewTeam runs, not here.
		mVs = (ViewStub) findViewById(R.id.vs_mart);
		tv_day = findTextView(R.id.tv_day_mart);
		tv_week = findTextView(R.id.tv_week_mart);
		tv_month = findTextView(R.id.tv_month_mart);
		tv_fact = findTextView(R.id.tv_fact_mart);
		tv_time = findTextView(R.id.tv_time_mart);
		tv_bindWeixin = findTextView(R.id.tv_bind_micro_mart);

		mPromptView = (FrameLayout) findViewById(R.id.layout_prompt_weixin);

		mLayoutEdit.setOnClickListener(this);
		mLayoutSetting.setOnClickListener(this);
		mLayoutPreView.setOnClickListener(this);
		mLayoutDistribution.setOnClickListener(this);
		tv_moreTeam.setOnClickListener(this);
		tv_moreProduct.setOnClickListener(this);
		tv_bindWeixin.setOnClickListener(this);
	}

	@Override
	public void onAfterResume() {
		super.onAfterResume();
		// The null check stops a duplicate timer on repeated resumes; onBeforePause cancels the
		// timer and sets it to null.
		if (mTimer == null) {
			mTimer = new Timer(true);
			mTimer.schedule(new MyTask(), 5000, 5000);
		}
		MobclickAgent.onResume(getContext());
	}

	@Override
	public void onBeforePause() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		super.onBeforePause();
	}

	/**
	 * String.valueOf on a double always shows a decimal part; for example, 3 becomes "3.0" and
	 * 12.5 stays "12.5".
	 */
	public void setDistributionData(double day, double week, double month, double fact) {
		tv_day.setText(String.valueOf(day));
		tv_week.setText(String.valueOf(week));
		tv_month.setText(String.valueOf(month));
		tv_fact.setText(String.valueOf(fact));
	}

	/**
	 * Shows the content and hides the prompt; showWeixinPromptView does the opposite.
	 */
	public void showContentView() {
		mPromptView.setVisibility(View.GONE);
		getSwipeRefreshLayout().setVisibility(View.VISIBLE);
	}

	public void showWeixinPromptView() {
		mPromptView.setVisibility(View.VISIBLE);
		getSwipeRefreshLayout().setVisibility(View.GONE);
	}

	public void updateTimeView(String time) {
		tv_time.setText(getString(R.string.update_at) + time);
		animateTimeView();
	}

	private void animateTimeView() {
		// Fades the label from visible to transparent over 2000 ms, as on the home screen.
		Animator anim = ObjectAnimator.ofFloat(tv_time, "alpha", 1, 0).setDuration(2000);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_bind_micro_mart:
			getCallBack().bindWeixin();
			break;
		case R.id.micro_preview:
			getCallBack().openPreview();
			break;
		case R.id.micro_edit:
			getCallBack().edit();
			break;
		case R.id.micro_setting:
			getCallBack().setting();
			break;
		case R.id.micro_distribution:
			getCallBack().distribution();
			break;
		case R.id.tv_moreTeam_mart:
			getCallBack().MoreTeam();
			break;
		case R.id.tv_moreProduct_mart:
			getCallBack().moreProduct();
			break;
		}
	}

	public void setNewTeam(List<TransShopUser> teams) {
		// Once the stub is inflated, an empty or null list only hides the section. Before that,
		// even an empty list falls through: the stub is inflated, and adapterTeam then hides the
		// section.
		if((teams==null ||teams.size()==0)&& isInflate){
			mLayoutTeams.setVisibility(View.GONE);
			return;
		}
		if (!isInflate)
			inflateView();
		// A null list is replaced with an empty one so adapterTeam can read its size.
		adapterTeam(teams == null ? new ArrayList<TransShopUser>() : teams);
	}

	private void inflateView() {
		// A ViewStub can be inflated only once; isInflate, set at the end of this method, keeps
		// this method from running again.
		View view = mVs.inflate();
		mTeamViews = new ArrayList<NewTeamView>();
		mLayoutTeams = view.findViewById(R.id.layout_team_views);
		mLayoutTeams.setVisibility(View.VISIBLE);
		NewTeamView team1 = (NewTeamView) view.findViewById(R.id.team1);
		NewTeamView team2 = (NewTeamView) view.findViewById(R.id.team2);
		NewTeamView team3 = (NewTeamView) view.findViewById(R.id.team3);
		NewTeamView team4 = (NewTeamView) view.findViewById(R.id.team4);
		NewTeamView team5 = (NewTeamView) view.findViewById(R.id.team5);

		mTeamViews.add(team1);
		mTeamViews.add(team2);
		mTeamViews.add(team3);
		mTeamViews.add(team4);
		// The fifth slot may be missing from the inflated layout, so the list holds four or five
		// views.
		if (team5 != null) {
			mTeamViews.add(team5);
		}
		isInflate = true;
	}

	private void adapterTeam(List<TransShopUser> teams) {
		if (isInflate) {
			if(teams.size()==0){
				mLayoutTeams.setVisibility(View.GONE);
			}else{
				mLayoutTeams.setVisibility(View.VISIBLE);
			}
			// Slots beyond the data are made INVISIBLE, so they keep their space. For example, 2
			// teams in 5 slots fill slots 0 and 1 and hide slots 2 to 4. Teams beyond the number
			// of slots are not shown.
			for (int i = 0; i < mTeamViews.size(); i++) {
				NewTeamView view = mTeamViews.get(i);
				if(i>=teams.size()){
					view.setVisibility(View.INVISIBLE);
				}else{
					TransShopUser user = teams.get(i);
					view.setNewTeam(user);
					view.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public void setIndicatorCount(int count) {
		mIndicatorView.setCount(count);
	}

	public void setViewPagerAdapter(PagerAdapter mAdapter) {
		mViewPager.setAdapter(mAdapter);
	}

	public ViewPager getBannerPager() {
		return mViewPager;
	}

	Timer mTimer = null;

	private class MyTask extends TimerTask {

		@Override
		public void run() {
			// Wraps to the first page after the last. For example, with 4 pages and page 3
			// showing, next becomes 4, which equals the count, so it is reset to 0.
			int next = mViewPager.getCurrentItem() + 1;
			if (next == mViewPager.getAdapter().getCount()) {
				next = 0;
			}
			Message msg = Message.obtain();
			msg.what = CHANGE_PAGER;
			msg.arg1 = next;
			mPagerSwitcher.sendMessage(msg);
		}
	}

	static final int CHANGE_PAGER = 0x0064;
	/**
	 * Receives the timer's messages and applies the page change with a smooth scroll, on the
	 * thread that created this handler.
	 */
	Handler mPagerSwitcher = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == CHANGE_PAGER) {
				int item = msg.arg1;
				mViewPager.setCurrentItem(item, true);
			}
		}
	};

}
