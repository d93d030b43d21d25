/*
 * A custom view that paints 27 index labels in rows of equal height and turns every touch event
 * into a row index from its y position. choose holds the highlighted row, or -1 for none. Reaching
 * a new row updates choose, calls the listener and fills the overlay text view. Lifting or
 * cancelling clears the highlight and hides the overlay, and every event ends with a redraw.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter index bar beside a list: touching or sliding over a letter reports it to the listener
 * and shows it large in the text view given by setTextView until the finger lifts.
 */
public class SideBar extends View {

	static final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	OnTouchingLetterChangedListener listener;
	TextView textView;
	int choose = -1;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context) {
		this(context, null);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 12sp is converted to pixels, so the labels follow the user's font-size setting.
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * The member list view hands its letter listener in as a TextSubmitListener.
	 */
	public void setOnTouchingLetterChangedListener(final TextSubmitListener listener) {
		// Wraps the TextSubmitListener so each touched letter arrives through its onTextSubmit.
		setOnTouchingLetterChangedListener(new OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				listener.onTextSubmit(s);
			}
		});
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Example: a height of 540 px over 27 labels gives 20 px rows.
		float cell = (float) getHeight() / letters.length;
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(i == choose ? Color.WHITE : Color.GRAY);
			// The baseline sits at the bottom of row i, raised by the descent so the glyph stays
			// inside its row; x is the centre because the paint aligns text to the CENTER.
			canvas.drawText(letters[i], getWidth() / 2f, cell * (i + 1) - paint.descent(), paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Example: y 250 on a height of 540 gives 250/540*27 = 12.5, truncated to 12, "M". A touch
		// up to one row above the view also truncates to 0, while y at or past the height gives 27
		// or more, which the range check rejects.
		int index = (int) (event.getY() / getHeight() * letters.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
		} else if (index != choose && index >= 0 && index < letters.length) {
			choose = index;
			if (listener != null) {
				listener.onTouchingLetterChanged(letters[index]);
			}
			if (textView != null) {
				textView.setText(letters[index]);
				textView.setVisibility(View.VISIBLE);
			}
		}
		invalidate();
		// Returning true consumes every event, so the bar keeps receiving the rest of the gesture.
		return true;
	}
}
