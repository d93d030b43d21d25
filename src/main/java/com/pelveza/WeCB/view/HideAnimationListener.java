/*
 * Tracks a hide animation on ExplainationView: the state is ANIMATING from the start and HIDE at
 * the end. A cancelled animator also reports its end, so a cancel still leaves the state at HIDE.
 */
package com.pelveza.WeCB.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HideAnimationListener extends AnimatorListenerAdapter{
	
	final ExplainationView explanation;
	
	HideAnimationListener(ExplainationView explanation){
		this.explanation = explanation;
	}
	
	@Override
	public void onAnimationEnd(Animator animator) {
		this.explanation.state = ExplanationState.HIDE;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		this.explanation.state = ExplanationState.ANIMATING;
	}
	
}
