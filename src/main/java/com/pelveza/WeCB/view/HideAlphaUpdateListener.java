/*
 * Per-frame callback for a hide animation that fades the ExplainationView's background shadow from
 * 1 to 0.
 */
package com.pelveza.WeCB.view;

import android.animation.ValueAnimator;

class HideAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener{
	
	final ExplainationView explanation;
	
	HideAlphaUpdateListener(ExplainationView explanation){
		this.explanation = explanation;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		if(animation.getCurrentPlayTime()==0){
			explanation.setBackgroundShadow(1.0f);
		}else{
			// Uses elapsed play time rather than the animated value, so interpolators have no
			// effect; 150 ms of 300 ms gives 0.5, which leaves a shadow of 0.5.
			float alpha = animation.getCurrentPlayTime()*1.0f/(animation.getDuration()*1.0f);
			explanation.setBackgroundShadow(1-alpha);
		}
	}

}
