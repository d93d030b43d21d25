/*
 * Input connection wrapper for MyReFousableEditText: after the input method finishes composing, it
 * passes the field's view id to the field's finishComposingListener when one is set.
 */
package com.pelveza.WeCB.view;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class FocusableInputConnection extends InputConnectionWrapper {

	final MyReFousableEditText editText;
	
	public FocusableInputConnection(MyReFousableEditText editText, InputConnection target, boolean mutable) {
		super(target, mutable);
		this.editText = editText;
	}
	
	@Override
	public boolean finishComposingText() {
		// The wrapped connection runs first and its result is returned unchanged; the callback
		// fires whether or not that call succeeded.
		boolean r = super.finishComposingText();
		if(editText.finishComposingListener!=null)
			editText.finishComposingListener.onEditTextFinished(editText.getId());
		return r;
	}

}
