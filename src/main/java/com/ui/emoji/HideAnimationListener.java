/*
 * Finishes a fade-out of an EmojiPageView. It hides the view, notifies the visibility callback,
 * then clears shown, so the callback still sees isShown() as true.
 */
package com.ui.emoji;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

class HideAnimationListener extends AnimatorListenerAdapter{

	final EmojiPageView pageView;
	
	HideAnimationListener(EmojiPageView pageView){
		this.pageView = pageView;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		pageView.setVisibility(View.GONE);
		if(pageView.visibilityCallback != null){
			pageView.visibilityCallback.onEmojiViewHide();
		}
		pageView.shown = false;
	}
}
