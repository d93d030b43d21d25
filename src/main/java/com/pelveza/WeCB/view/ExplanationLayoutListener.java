/*
 * One-shot layout listener that runs after the first layout pass of an ExplainationView's panel.
 * It computes how far to slide the panel down so that only about 60 dp remain in its original
 * area, stores that distance in hiddenOffset and applies it as translationY.
 */
package com.pelveza.WeCB.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.fennotix.ui.util.GlobalLayoutCompat;
import com.fennotix.ui.util.ViewUtils;

class ExplanationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	
	final ExplainationView explanation;
	
	ExplanationLayoutListener(ExplainationView explanation){
		this.explanation = explanation;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// The listener removes itself first so that later layouts do not shift the panel again.
		GlobalLayoutCompat.removeOnGlobalLayoutListener(explanation.explainationLayout.getViewTreeObserver(), this);
		int offset = explanation.explainationLayout.getBottom() - ViewUtils.dpToPx(explanation.getContext(), 60) ;
		// Example: with top 100, bottom 400 and 60 dp equal to 180 px, offset is 220 and
		// hiddenOffset is 120.
		explanation.hiddenOffset =  offset - explanation.explainationLayout.getY();
		
		explanation.explainationLayout.setTranslationY(explanation.hiddenOffset);
	}

}
