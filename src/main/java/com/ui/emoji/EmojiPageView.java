/*
 * Vertical panel that holds an emoji ViewPager above a PagerIndicatorView, which follows the
 * pager's scrolling; the panel fades in and out. The shown flag drives show, hide and toggle. show
 * sets the flag at once, while hide leaves it set until HideAnimationListener clears it when the
 * fade-out ends. So a toggle during a fade-out starts another fade-out instead of showing the
 * panel.
 */
package com.ui.emoji;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ui.emoji.animation.AlphaAnimator;

public class EmojiPageView extends LinearLayout {

	/**
	 * Shared with EmojiPagerAdapter, which builds this many pages of CELL_NUM + 1 cells each, and
	 * with the indicator's dot count.
	 */
	public final static int PAGE_COUNT = 5;
	public final static int CELL_NUM = 20;
	ViewPager viewPager;
	PagerIndicatorView indicator;
	EmojiVisibilityListener visibilityCallback;
	boolean shown = false;

	public EmojiPageView(Context context) {
		this(context, null);
	}

	public EmojiPageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EmojiPageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOrientation(VERTICAL);
		init();
	}

	public boolean hide() {
		if (shown) {
			AnimatorSet set = new AnimatorSet();
			set.playTogether(AlphaAnimator.createAlphaAnimator(this, false));
			set.addListener(new HideAnimationListener(this));
			set.start();
			return true;
		}
		return false;
	}

	public void init() {
		View root = View.inflate(getContext(), EmojiLayoutIds.layout_emoji_container, null);
		addView(root);
		viewPager = (ViewPager) root.findViewById(EmojiViewIds.pager_emoji);
		indicator = (PagerIndicatorView) root.findViewById(EmojiViewIds.IDT_emoji);
		indicator.setCount(PAGE_COUNT);
		indicator.setRadius(7);
		indicator.setCheckPointColor(getResources().getColor(
				android.R.color.darker_gray));
		viewPager.setOnPageChangeListener(indicator);
	}

	@Override
	public boolean isShown() {
		return shown;
	}

	public void setFaceAdapter(EmojiPagerAdapter adapter) {
		viewPager.setAdapter(adapter);
	}

	public void setOnVisibilityCallback(EmojiVisibilityListener listener) {
		visibilityCallback = listener;
	}

	public boolean show() {
		if (!shown) {
			AnimatorSet set = new AnimatorSet();
			set.playTogether(AlphaAnimator.createAlphaAnimator(this, true));
			// The callback runs before the view becomes visible.
			if (visibilityCallback != null) {
				visibilityCallback.onEmojiViewShow();
			}
			set.start();
			setVisibility(View.VISIBLE);
			shown = true;
			return true;
		}
		return false;
	}

	public void toggle() {
		if (!shown) {
			show();
		} else {
			hide();
		}
	}
}
