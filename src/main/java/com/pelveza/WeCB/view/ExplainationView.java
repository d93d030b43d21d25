/*
 * Panel that slides an inflated explanation layout along Y between hiddenOffset and 0 when its
 * toggle button is clicked, flipping the button to match and tinting its own background with a
 * translucent shadow. onClick picks show or hide from the state field and does nothing while that
 * field is ANIMATING. show and hide each pair a 300 ms translation with a 300 ms rotation in one
 * AnimatorSet, attaching update and end listener objects to the translation only.
 */
package com.pelveza.WeCB.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.LogUtils;

public class ExplainationView extends RelativeLayout implements View.OnClickListener {	

	View explainationLayout;
	ImageButton toggleButton;
	ExplanationState state = ExplanationState.HIDE;
	float hiddenOffset;
	int shadowColor = Color.parseColor("#272636");
	
	ValueAnimator.AnimatorUpdateListener showUpdateListener = new ShowAlphaUpdateListener(this);
	ValueAnimator.AnimatorUpdateListener hideUpdateListener = new HideAlphaUpdateListener(this);
	
	public ExplainationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addView(View.inflate(context, R.layout.view_explaination, null));
		explainationLayout = findViewById(R.id.layout_explaination);
		toggleButton = (ImageButton) findViewById(R.id.btn_toggle_common_pro);
		toggleButton.setOnClickListener(this);
		
		// The listener sits on the layout's view tree, so it is called after layout passes, once
		// sizes are known.
		explainationLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ExplanationLayoutListener(this));
	}
	
	void show() {
		ObjectAnimator showHeader = ObjectAnimator.ofFloat(explainationLayout, "translationY", hiddenOffset, 0).setDuration(300);
		showHeader.addUpdateListener(showUpdateListener);
		showHeader.addListener(new ShowAnimationListener(this));
		// rotationX 0 to 180 flips the button about its horizontal axis; hide turns it back from
		// 180 to 0.
		ObjectAnimator rotateButton = ObjectAnimator.ofFloat(toggleButton, "rotationX", 0, 180.0f).setDuration(300);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(showHeader, rotateButton);
		animatorSet.start();
	}
	
	void setBackgroundShadow(float offset) {
		LogUtils.logError("setBackgroundShadow", "offset = " + offset);
		// Alpha is 120 times offset, truncated: offset 0.5 gives 60 and offset 1 gives 120 over
		// the fixed #272636 color.
		int color = android.support.v4.graphics.ColorUtils.setAlphaComponent(shadowColor, (int) (120 * offset));
		setBackgroundColor(color);
	}
	
	void hide() {
		ObjectAnimator hideHeader = ObjectAnimator.ofFloat(explainationLayout, "translationY", 0, hiddenOffset).setDuration(300);
		hideHeader.addUpdateListener(hideUpdateListener);
		hideHeader.addListener(new HideAnimationListener(this));
		ObjectAnimator rotateButton = ObjectAnimator.ofFloat(toggleButton, "rotationX", 180.0f, 0).setDuration(300);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(hideHeader, rotateButton);
		animatorSet.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_toggle_common_pro:
			// Clicks during an animation are dropped so show and hide never run at the same time.
			if (state == ExplanationState.ANIMATING) {
				break;
			}
			if (state == ExplanationState.SHOW) {
				hide();
			} else {
				show();
			}
			break;

		default:
			break;
		}
	}

}
