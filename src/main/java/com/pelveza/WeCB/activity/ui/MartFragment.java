/*
 * Store dashboard view. While the fragment is resumed, a Timer runs MartBannerTask every 5
 * seconds, and the task hands the next banner page to MartBannerHandler. The view also shows four
 * volume figures, an update time that fades out after each update, a team section inflated from a
 * ViewStub on first use with up to five slots, and a prompt panel that swaps places with the
 * refresh layout. Clicks on seven controls go to the presenter as a ProductEditView, and every
 * setter needs onViewReady to have run first.
 */
package com.pelveza.WeCB.activity.ui;

import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.SwipeListBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.ProductEditView;
import com.pelveza.WeCB.bean.TransShopUser;
import com.pelveza.WeCB.view.NewTeamView;
import com.pelveza.WeCB.view.PagerIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MartFragment extends SwipeListBaseView {
	ViewPager viewPager;
	PagerIndicatorView bannerIndicator;
	/**
	 * Holds a timer only between onResume and onPause; the null check stops a second timer from
	 * being started.
	 */
	Timer bannerTimer = null;
	/**
	 * The banner task posts here, so the pager moves on this handler's looper and not on the timer
	 * thread.
	 */
	Handler bannerHandler = new MartBannerHandler(this);

	ScrollView scrollView;

	TextView weekText;
	TextView dayText;
	TextView monthText;
	TextView factText;
	TextView timeText;

	View editView;
	View settingView;
	View previewView;
	View distributionView;

	TextView bindMicroText;
	FrameLayout weixinPromptLayout;

	/**
	 * A ViewStub can be inflated only once, and teamLoaded guards that.
	 */
	ViewStub teamViewStub;
	/**
	 * False until initTeamViews runs; teamViews and teamLayout stay null until then.
	 */
	boolean teamLoaded;
	/**
	 * Holds four or five NewTeamView slots in layout order.
	 */
	List teamViews;
	View teamLayout;

	TextView moreProductText;
	TextView moreTeamText;

	public void setData(double dayVolume, double weekVolume, double monthVolume, double factVolume) {
		// String.valueOf on a double, so a volume of 12 shows as "12.0".
		dayText.setText(String.valueOf(dayVolume));
		weekText.setText(String.valueOf(weekVolume));
		monthText.setText(String.valueOf(monthVolume));
		factText.setText(String.valueOf(factVolume));
	}

	public void setPagerAdapter(PagerAdapter pagerAdapter) {
		viewPager.setAdapter(pagerAdapter);
	}

	/**
	 * After the first call, a null or empty list only hides the team layout and leaves the slots
	 * untouched, while a non-empty list refills them. On the first call a null list counts as
	 * empty, so the section is inflated and then hidden.
	 */
	public void setTeams(List teams) {
		// the team views are inflated on the first call, even for an empty list
		if (teams != null && teams.size() != 0 || !teamLoaded) {
			// initTeamViews sets teamLoaded, so later calls skip inflation.
			if (!teamLoaded) initTeamViews();
			// A null list becomes an empty one so that updateTeamViews can read its size.
			updateTeamViews(teams != null ? teams : new ArrayList());
		} else {
			teamLayout.setVisibility(View.GONE);
		}
	}


	public void setUpdateTime(String updateTime) {
		timeText.setText(getString2(R.string.update_at) + updateTime);
		// Each call restarts the fade from fully visible, so the text ends up transparent until
		// the next update.
		fadeTimeText();
	}

	private void initTeamViews() {
		// Replaces the stub with its layout and returns the inflated root, where the slots are
		// looked up.
		View teamView = teamViewStub.inflate();
		teamViews = new ArrayList();
		teamLayout = teamView.findViewById(R.id.layout_team_views);
		teamLayout.setVisibility(View.VISIBLE);
		NewTeamView team1 = (NewTeamView) teamView.findViewById(R.id.team1);
		NewTeamView team2 = (NewTeamView) teamView.findViewById(R.id.team2);
		NewTeamView team3 = (NewTeamView) teamView.findViewById(R.id.team3);
		NewTeamView team4 = (NewTeamView) teamView.findViewById(R.id.team4);
		NewTeamView team5 = (NewTeamView) teamView.findViewById(R.id.team5);
		teamViews.add(team1);
		teamViews.add(team2);
		teamViews.add(team3);
		teamViews.add(team4);
		// Only team5 may be absent, giving 4 or 5 slots.
		if (team5 != null)
			teamViews.add(team5);
		teamLoaded = true;
	}

	/**
	 * Slot i shows team i while the teams last, and later slots turn INVISIBLE but keep their
	 * space. For example, 2 teams in 5 slots fill slots 0 and 1 and hide slots 2 to 4; teams
	 * beyond the slot count are not shown.
	 */
	private void updateTeamViews(List teams) {
		if (teamLoaded) {
			if (teams.size() == 0) {
				teamLayout.setVisibility(View.GONE);
			} else
				teamLayout.setVisibility(View.VISIBLE);

			for (int i = 0; i < teamViews.size(); i++) {
				NewTeamView teamView = (NewTeamView) this.teamViews.get(i);
				if (i < teams.size()) {
					// Each element is cast, so the raw list must hold only TransShopUser objects.
					teamView.setNewTeam((TransShopUser) teams.get(i));
					teamView.setVisibility(View.VISIBLE);
				} else
					teamView.setVisibility(View.INVISIBLE);
			}
		}
	}

	private void fadeTimeText() {
		// Fades alpha from 1 to 0 over 2000 ms, slowing toward the end.
		com.nineoldandroids.animation.Animator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(timeText, "alpha", 1, 0).setDuration(2000);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();
	}

	/**
	 * Only looks up views and sets listeners; the setters dereference the fields assigned here.
	 */
	@Override
	protected void onViewReady() {
		moreTeamText = findTextView(R.id.tv_moreTeam_mart);
		moreProductText = findTextView(R.id.tv_moreProduct_mart);
		editView = getRootView().findViewById(R.id.micro_edit);
		settingView = getRootView().findViewById(R.id.micro_setting);
		previewView = getRootView().findViewById(R.id.micro_preview);
		distributionView = getRootView().findViewById(R.id.micro_distribution);
		scrollView = (ScrollView) findView(R.id.scrollView);
		viewPager = (ViewPager) findView(R.id.vPager_mart);
		bannerIndicator = (PagerIndicatorView) findView(R.id.idt_banner);
		// The indicator is the page-change listener, so it tracks both swipes and the timer's page
		// changes.
		viewPager.setOnPageChangeListener(bannerIndicator);
		teamViewStub = (ViewStub) findView(R.id.vs_mart);
		dayText = findTextView(R.id.tv_day_mart);
		weekText = findTextView(R.id.tv_week_mart);
		monthText = findTextView(R.id.tv_month_mart);
		factText = findTextView(R.id.tv_fact_mart);
		timeText = findTextView(R.id.tv_time_mart);
		bindMicroText = findTextView(R.id.tv_bind_micro_mart);
		weixinPromptLayout=(FrameLayout)findView(R.id.layout_prompt_weixin);
		editView.setOnClickListener(this);
		settingView.setOnClickListener(this);
		previewView.setOnClickListener(this);
		distributionView.setOnClickListener(this);
		moreTeamText.setOnClickListener(this);
		moreProductText.setOnClickListener(this);
		bindMicroText.setOnClickListener(this);
	}

	@Override
	public void onPause() {
		if (bannerTimer != null) {
			// A cancelled Timer cannot be reused, so the field is cleared and onResume builds a
			// new one.
			bannerTimer.cancel();
			bannerTimer = null;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerTimer == null) {
			bannerTimer = new Timer(true);
			// The first advance comes after 5 seconds and then one every 5 seconds.
			bannerTimer.schedule(new MartBannerTask(this), 5000, 5000);
		}
	}

	public void scheduleRefresh(long delayMillis) {
		completeRefreshDelayed(delayMillis);
	}

	public void setBannerCount(int size) {
		bannerIndicator.setCount(size);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// All seven targets cast the presenter to ProductEditView, so the presenter must implement
		// it.
		switch (v.getId()) {
			case R.id.tv_bind_micro_mart:
				((ProductEditView) getPresenter()).showLoading();
				break;
			case R.id.micro_preview:
				((ProductEditView) getPresenter()).hideLoading();
				break;
			case R.id.micro_edit:
				((ProductEditView) getPresenter()).onSaveSuccess();
				break;
			case R.id.micro_setting:
				((ProductEditView) getPresenter()).onSaveFailed();
				break;
			case R.id.micro_distribution:
				((ProductEditView) getPresenter()).showSaving();
				break;
			case R.id.tv_moreTeam_mart:
				((ProductEditView) getPresenter()).showSaved();
				break;
			case R.id.tv_moreProduct_mart:
				((ProductEditView) getPresenter()).onReset();
				break;
			default:
				break;
		}
	}

	/**
	 * The prompt panel and the refresh layout are always toggled together, with one VISIBLE and
	 * the other GONE.
	 */
	public void hideWeixinPrompt() {
		weixinPromptLayout.setVisibility(View.GONE);
		getRefreshLayout().setVisibility(View.VISIBLE);
	}
	public void showWeixinPrompt(){
		weixinPromptLayout.setVisibility(View.VISIBLE);
		getRefreshLayout().setVisibility(View.GONE);
	}

	public ViewPager getViewPager(){
		return viewPager;
	}
}
