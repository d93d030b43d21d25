/*
 * Callback that receives the current text after it changes.
 */
package com.pelveza.WeCB.view;

public interface TextChangeListener {
	
	public void onTextChanged(String str);
}
