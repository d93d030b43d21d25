/*
 * Tracks a show animation on ExplainationView: the state is ANIMATING from the start and SHOW at
 * the end. A cancelled animator also reports its end, so a cancel still leaves the state at SHOW.
 */
package com.pelveza.WeCB.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShowAnimationListener extends AnimatorListenerAdapter{
	
	final ExplainationView explanation;
	
	ShowAnimationListener(ExplainationView explanation){
		this.explanation = explanation;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.explanation.state = ExplanationState.SHOW;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		this.explanation.state = ExplanationState.ANIMATING;
	}
	
}
