/*
 * Radio button whose width is forced to equal the height it is offered, which makes it square when
 * the height spec is exact.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class RadioButtonView extends RadioButton {

	public RadioButtonView(Context context) {
		super(context);
	}
	
	public RadioButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public RadioButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// For a 48 px height spec, the width spec becomes exactly 48 px whatever the parent
		// offered for width.
		int width = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		super.onMeasure(width, heightMeasureSpec);
	}
}
