package com.pelveza.WeCB.view;

import android.animation.Animator;

import com.pelveza.WeCB.util.SimpleAnimatorListener;

/**
 * Sets the state to ANIMATING while the show animation runs and to SHOW when it ends.
 */
class ShowAnimationListener extends SimpleAnimatorListener{
	
	final ExplainationView explanation;
	
	ShowAnimationListener(ExplainationView explanation){
		this.explanation = explanation;
	}

	@Override
	public void onAnimationEnd(Animator paramAnimator) {
		this.explanation.state = ExplanationState.SHOW;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		this.explanation.state = ExplanationState.ANIMATING;
	}
	
}
