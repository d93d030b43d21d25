/*
 * Callback that receives an edit field together with its confirmed text.
 */
package com.pelveza.WeCB.view;

import android.widget.EditText;

public interface EditTextConfirmListener {
	
	public void onEditTextConfirm(EditText editText, String str);
}
