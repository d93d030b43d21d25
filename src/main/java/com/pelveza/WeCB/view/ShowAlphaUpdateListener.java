/*
 * Per-frame callback for a show animation that raises the ExplainationView's background shadow
 * from 0 to 1 as elapsed time over duration, ignoring the interpolated value; 75 ms of 300 ms
 * gives 0.25.
 */
package com.pelveza.WeCB.view;

import android.animation.ValueAnimator;

class ShowAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener{

	final ExplainationView explanation;

	ShowAlphaUpdateListener(ExplainationView explanation){
		this.explanation = explanation;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		if(animation.getCurrentPlayTime()==0){
			explanation.setBackgroundShadow(0.0f);
		}else{
			float alpha = animation.getCurrentPlayTime()*1.0f/(animation.getDuration()*1.0f);
			explanation.setBackgroundShadow(alpha);
		}
	}
	
}
