/*
 * EditText that hands the input method a FocusableInputConnection wrapping its default connection
 * and keeps an EditTextFinishListener set through setOnFinishComposingListener.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * 编辑框 可以重复回复很复杂
 */
public class MyReFousableEditText extends EditText {

	EditTextFinishListener finishComposingListener;
	public MyReFousableEditText(Context context) {
		super(context);
	}

	public MyReFousableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyReFousableEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		// The wrapper is built from this view, the connection EditText would have returned, and
		// false.
		return new FocusableInputConnection(this,super.onCreateInputConnection(outAttrs),false);
	}
	
	public void setOnFinishComposingListener(EditTextFinishListener listener) {
		// Replaces any listener set before; passing null clears it.
		finishComposingListener = listener;
	}

}
